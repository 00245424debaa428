/*
 * Action 0 claims the daily check-in through the view model. Any other action opens the
 * premium-pass shop, or closes the streak sheet when the host is not HomeActivity.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.activity.HomeActivity

class StreakActionClickListener(val fragment: StreakBottomSheetFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // claim the daily check-in
            0 -> {
                fragment.viewModel.claim()
            }

            else -> {
                // The shop needs a HomeActivity host; in any other activity the streak sheet is
                // dismissed instead.
                if (fragment.activity is HomeActivity)
                    // The shop opens with an empty item list and the PREMIUM_PASS type.
                    ShopBottomSheetFragment.newInstance(arrayListOf<ShopItem>(), fragment.activity as HomeActivity, ShopBottomSheetFragment.Companion.Type.PREMIUM_PASS)
                            .also {
                                // The callback is set before show so that dismissing the shop
                                // reports back to this streak fragment.
                                it.dismissCallback = StreakShopCallback(fragment)
                                it.show(fragment.requireActivity().supportFragmentManager, ShopBottomSheetFragment.TAG)
                            }
                else
                    fragment.dismissAllowingStateLoss()
            }
        }
    }
}
