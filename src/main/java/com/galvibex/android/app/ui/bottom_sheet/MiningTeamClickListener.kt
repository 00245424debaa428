/*
 * Handles clicks in the mining team sheet for sharing or copying the logged-in user's share link
 * and for opening the referral link dialog. Every action reads the link again from
 * Profile.getLoggedInUser at click time.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View

import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.fragment.dialog.ReferralLinkDialogFragment
import com.galvibex.android.app.utility.Utility

class MiningTeamClickListener(private val fragment: MiningTeamBottomSheetFragment, private val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // With no logged-in user, a null URL is passed through to shareGameeProfile.
                Utility.shareGameeProfile(fragment.activity, Profile.getLoggedInUser()?.shareUrl)
            }
            1 -> {
                fragment.apply {
                    ReferralLinkDialogFragment.newInstance().apply {
                        // The dialog is shown on the activity's fragment manager, so it is not
                        // owned by this sheet. requireActivity throws if the fragment is detached.
                        show(fragment.requireActivity().supportFragmentManager, ReferralLinkDialogFragment.TAG)
                    }
                }
            }
            2 -> {
                fragment.apply {
                    // Does the same as code 0, reading activity through the fragment receiver.
                    Utility.shareGameeProfile(activity, Profile.getLoggedInUser()?.shareUrl)
                }
            }
            else -> {
                fragment.apply {
                    // orEmpty is used here, so the copied text is a non-null string even without a
                    // user.
                    Utility.copyToClipboard(requireContext(), Profile.getLoggedInUser()?.shareUrl.orEmpty())
                }
            }
        }
    }
}
