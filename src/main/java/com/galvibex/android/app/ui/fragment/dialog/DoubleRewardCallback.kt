/*
 * Links the bottom sheet's choices to the claim dialog. Close saves the doubling first when the
 * multiplier is above 1 and otherwise dismisses at once. Double presses the dialog's own double
 * button.
 */
package com.galvibex.android.app.ui.fragment.dialog

import com.galvibex.android.app.ui.bottom_sheet.DismissDoubleBottomSheetFragment

class DoubleRewardCallback(private val fragment: ClaimRewardDialogFragment) :
    DismissDoubleBottomSheetFragment.Callback {
    override fun close() {
        if (fragment.rewardMultiplier > 1) {
            fragment.saveDoubleRewardAction()
        } else {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun double() {
        fragment.binding.thirdButton.performClick()
    }
}
