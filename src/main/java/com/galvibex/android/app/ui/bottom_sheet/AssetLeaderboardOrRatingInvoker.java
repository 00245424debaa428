package com.galvibex.android.app.ui.bottom_sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssetLeaderboardOrRatingInvoker implements Function0 {
    // Selects which of the shared actions this function performs.
    public final int id;
    public final BaseBottomSheetDialogFragment fragment;

    public AssetLeaderboardOrRatingInvoker(BaseBottomSheetDialogFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 is the asset leaderboard sheet's dismiss and any other id the rating sheet's; both
        // close the sheet.
        switch (id) {
            case 0:
                fragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            default:
                fragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
        }
    }
}
