/*
 * Handles the storage upgrade dialog: action 0 dismisses. Any other action asks the callback to
 * upgrade the mining storage and shows a loading button, unless capacity is already at its
 * maximum, in which case it dismisses.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View
import com.galvibex.android.app.view.button.ButtonView

class UpgradeMiningStorageClickListener(
    private val fragment: UpgradeMiningStorageCapacityDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                if (fragment.mining.isMaxStorageCapacityReached.not()) {
                    fragment.callback?.upgrade(fragment.mining)

                    // The button enters the loading state even when the callback is null, and the
                    // dialog stays open.
                    fragment.binding.upgradeBtn.changeState(ButtonView.State.LOADING)
                } else {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
