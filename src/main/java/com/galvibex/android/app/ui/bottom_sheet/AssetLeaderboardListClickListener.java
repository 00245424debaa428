/*
 * Click handler for the asset leaderboard list sheet whose action depends on id. Id 0 sends a back
 * press to the hosting activity, and any other id closes the sheet.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class AssetLeaderboardListClickListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener performs.
    public final int id;
    public final AssetLeaderboardListBottomSheetFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                ComponentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so a late click does
                // nothing instead of failing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            default:
                // Closes the sheet even after the host has saved its state, where a plain dismiss
                // would throw.
                fragment.dismissAllowingStateLoss();
                return;
        }
    }

    public AssetLeaderboardListClickListener(AssetLeaderboardListBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
