/*
 * Click handler for the mining team sheet. Id 0 shares the logged-in user's profile link, and any
 * other id closes the sheet.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galvibex.android.app.model.Profile;
import com.galvibex.android.app.utility.Utility;

public final class MiningUpgradeShareListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener performs.
    public final int id;
    public final MiningTeamBottomSheetFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                FragmentActivity activity = fragment.getActivity();
                Profile loggedInUser = Profile.Companion.getLoggedInUser();
                // With no logged-in user, the share utility is still called, but with a null link;
                // the activity is also null if the fragment is detached.
                String shareUrl = loggedInUser != null ? loggedInUser.shareUrl : null;
                Utility.INSTANCE.shareGameeProfile(activity, shareUrl);
                return;
            default:
                fragment.dismiss();
                return;
        }
    }

    public MiningUpgradeShareListener(MiningTeamBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
