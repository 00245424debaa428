/*
 * Action 0 copies the logged-in user's share URL to the clipboard; any other action opens a share
 * flow with it.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.Utility

class SquadShareClickListener(val fragment: SquadBottomSheetFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no logged-in user, the copy receives null while sharing falls back to an empty
        // string.
        when (action) {
            // copy the logged in user's share link
            0 -> Utility.copyToClipboard(fragment.requireContext(), Profile.getLoggedInUser()?.shareUrl)

            else -> Utility.shareGameeProfile(fragment.activity, Profile.getLoggedInUser()?.shareUrl ?: "")
        }
    }
}
