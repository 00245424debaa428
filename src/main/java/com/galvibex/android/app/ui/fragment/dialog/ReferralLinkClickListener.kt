/*
 * Handles the referral link dialog's buttons: kinds 0 and 1 both close it, and any other kind
 * starts sharing the logged-in user's share url and leaves the dialog open.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.Utility

class ReferralLinkClickListener(
    private val fragment: ReferralLinkDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?): Unit = with(fragment) {
        when (kind) {
            0 -> {
                dismissAllowingStateLoss()
            }
            1 -> {
                dismissAllowingStateLoss()
            }
            else -> {
                Utility.shareGameeProfile(activity, Profile.getLoggedInUser()?.shareUrl ?: "")
            }
        }
    }
}
