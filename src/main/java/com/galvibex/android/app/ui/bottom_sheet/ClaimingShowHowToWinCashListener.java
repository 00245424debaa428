/*
 * Click handler on the claiming sheet that opens the how-to-win-cash sheet; both id branches do
 * the same thing.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import android.view.View;

public final class ClaimingShowHowToWinCashListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener performs.
    public final int id;
    public final ClaimingBottomSheetFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                // Passes the claiming fragment's activity, which is null if the fragment is no
                // longer attached.
                HowToWinCashBottomSheetFragment.Companion.show(fragment.getActivity());
                return;
            default:
                HowToWinCashBottomSheetFragment.Companion.show(fragment.getActivity());
                return;
        }
    }

    public ClaimingShowHowToWinCashListener(ClaimingBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
