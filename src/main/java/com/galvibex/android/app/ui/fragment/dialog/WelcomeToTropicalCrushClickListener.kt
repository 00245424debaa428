/*
 * Routes the welcome dialog's buttons: action 0 claims tickets through the claim view, and any
 * other code closes the dialog and then notifies the optional callback.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View

class WelcomeToTropicalCrushClickListener(
    private val fragment: WelcomeToTropicalCrushDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.binding.claimTicketsView.claimTickets()
            else -> {
                fragment.dismissAllowingStateLoss()
                // The callback runs after the dismissal is requested, and is skipped when null.
                fragment.callback?.dismissedWelcomeDialog()
            }
        }
    }
}
