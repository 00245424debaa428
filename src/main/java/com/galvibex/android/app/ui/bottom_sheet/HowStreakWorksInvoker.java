package com.galvibex.android.app.ui.bottom_sheet;

import kotlin.jvm.functions.Function0;

public final class HowStreakWorksInvoker implements Function0 {
    // Selects which of the shared actions this function performs.
    public final int id;
    public final HowStreakWorksBottomSheetFragment fragment;

    public HowStreakWorksInvoker(HowStreakWorksBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Id 0 closes the how-streak-works sheet. Any other id, including ids above 1, confirms.
        switch (id) {
            case 0:
                return HowStreakWorksBottomSheetFragment$onCreateView$1$1.onCloseClick(fragment);
            default:
                return HowStreakWorksBottomSheetFragment$onCreateView$1$1.onConfirmClick(fragment);
        }
    }
}
