package com.galvibex.android.app.ui.bottom_sheet;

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
        // Id 0 needs an AssetLeaderboardBottomSheetFragment and any other id a
        // RatingBottomSheetFragment. A mismatched fragment throws ClassCastException.
        switch (id) {
            case 0:
                return AssetLeaderboardBottomSheetFragment$subscribe$1$1.onDismissClick((AssetLeaderboardBottomSheetFragment) fragment);
            default:
                return RatingBottomSheetFragment$onCreateView$1$1.onCloseClick((RatingBottomSheetFragment) fragment);
        }
    }
}
