/*
 * Click handler for the mining booster sheet. Id 0 just closes the sheet; any other id reports an
 * upgrade click to the fragment's callback and then closes it.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import android.view.View;

public final class MiningBoosterClickListener implements View.OnClickListener {
    // Selects which of the shared click actions this listener performs.
    public final int id;
    public final MiningBoosterBottomSheetFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                fragment.dismiss();
                return;
            default:
                MiningBoosterBottomSheetFragment.Callback callback = fragment.callback;
                // The callback is optional; with none set, the click still closes the sheet.
                if (callback != null) {
                    callback.onMiningBoosterUpgradeClicked();
                }
                // The callback runs before the dismiss is requested, so it is told while the sheet
                // is still attached.
                fragment.dismissAllowingStateLoss();
                return;
        }
    }

    public MiningBoosterClickListener(MiningBoosterBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
