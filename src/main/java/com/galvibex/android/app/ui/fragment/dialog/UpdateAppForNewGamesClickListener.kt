/*
 * Handles the update prompt: action 0 opens the store listing when the fragment is attached to an
 * activity and then dismisses, and any other action only dismisses.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View
import com.galvibex.android.app.utility.Utility

class UpdateAppForNewGamesClickListener(
    private val fragment: UpdateAppForNewGamesDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                // Checking activity first keeps requireActivity from throwing on a detached
                // fragment, and the dialog is still dismissed.
                if (fragment.activity != null) {
                    Utility.openAppInStore(fragment.requireActivity())
                }

                fragment.dismissAllowingStateLoss()
            }

            else -> {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
