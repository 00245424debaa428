/*
 * Kotlin no-argument callback that routes the how-to-win-cash sheet's buttons to static handlers
 * by id, passing the fragment to each one.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import kotlin.jvm.functions.Function0;

public final class HowToWinCashInvoker implements Function0 {
    // Selects which of the shared actions this function performs.
    public final int id;
    public final HowToWinCashBottomSheetFragment fragment;

    public HowToWinCashInvoker(HowToWinCashBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 are back, next, close and play. An id outside that range, including a
        // negative one, does not fail; it runs the dismiss handler.
        switch (id) {
            case 0:
                return HowToWinCashBottomSheetFragment$onCreateView$1$1.onBackClick(fragment);
            case 1:
                return HowToWinCashBottomSheetFragment$onCreateView$1$1.onNextClick(fragment);
            case 2:
                return HowToWinCashBottomSheetFragment$onCreateView$1$1.onCloseClick(fragment);
            case 3:
                return HowToWinCashBottomSheetFragment$onCreateView$1$1.onPlayClick(fragment);
            default:
                return HowToWinCashBottomSheetFragment$onCreateView$1$1.onDismissClick(fragment);
        }
    }
}
