/*
 * Routes clicks from the unlock sheet by the id fixed at construction. Id 0 clears the code, 1 and
 * 2 show the password hint as a toast or as inline text, 3 closes the sheet, and any other id
 * submits the typed code.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.utility.MessageUtils

class UnlockLuckyGameClickListener(val fragment: UnlockLuckyGameBottomSheetFragment, val id: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> fragment.binding.codeInput.setText("")
            1 -> MessageUtils.showToastMessage(fragment.luckyGame?.passwordInfo)
            2 -> {
                fragment.binding.passwordInfoText.text = fragment.luckyGame?.passwordInfo
                fragment.binding.passwordInfoText.visibility = View.VISIBLE
            }
            3 -> {
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                // A null text is sent as an empty string; luckyGame must be set here or this
                // throws.
                fragment.viewModel.makeApiCalls(fragment.binding.codeInput.text?.toString() ?: "", fragment, fragment.luckyGame!!)
            }
        }
    }
}
