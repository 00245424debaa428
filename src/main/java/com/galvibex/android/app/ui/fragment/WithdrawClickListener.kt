/*
 * Click handler for the withdraw fragment, chosen by action: 0 opens the support page in a custom
 * tab, 1 goes back, and 2 or any other value shows the how-to-win-cash bottom sheet.
 */
package com.galvibex.android.app.ui.fragment

import android.view.View
import com.galvibex.android.app.ui.bottom_sheet.HowToWinCashBottomSheetFragment
import com.galvibex.android.app.utility.Utility

class WithdrawClickListener(
    @JvmField val fragment: WithdrawFragment,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> Utility.openCustomTab(fragment.requireContext(), "https://wiki.example/community/support/")
            1 -> fragment.activity?.onBackPressed()
            2 -> HowToWinCashBottomSheetFragment.show(fragment.activity)
            else -> HowToWinCashBottomSheetFragment.show(fragment.activity)
        }
    }
}
