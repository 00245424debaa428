/*
 * Click handler that holds no fragment; only ids other than 0, 1 and 2 do anything, and they start
 * a remote config fetch.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import android.view.View;

import com.galvibex.android.app.firebase.RemoteConfig;

public final class BottomSheetDispatchClickListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener performs.
    public final int id;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                // The fetch result goes to a RemoteConfigFetchCallback built with id 1, so that
                // callback decides what follows.
                RemoteConfig.Companion.fetch(new RemoteConfigFetchCallback(1));
                return;
        }
    }

    public BottomSheetDispatchClickListener(int id) {
        this.id = id;
    }
}
