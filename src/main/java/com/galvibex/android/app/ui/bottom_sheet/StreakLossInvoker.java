/*
 * Kotlin no-argument callback for the streak loss sheet with three actions. Id 0 confirms, id 1
 * declines, and any other id closes.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreakLossInvoker implements Function0 {
    // Selects which of the shared actions this function performs.
    public final int id;
    public final StreakLossBottomSheetFragment fragment;

    public StreakLossInvoker(StreakLossBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each branch returns Unit.INSTANCE, the value Kotlin expects from a callback with no
        // result.
        switch (id) {
            case 0:
                fragment.onConfirmClick();
                return Unit.INSTANCE;
            case 1:
                fragment.onDeclineClick();
                return Unit.INSTANCE;
            default:
                fragment.onCloseClick();
                return Unit.INSTANCE;
        }
    }
}
