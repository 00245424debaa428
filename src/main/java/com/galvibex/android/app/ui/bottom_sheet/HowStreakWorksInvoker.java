/*
 * Typed Kotlin callback for the how-streak-works sheet. Id 0 calls onCloseClick and any other id
 * calls onConfirmClick, the reverse of ClaimingSubscribeInvoker's mapping.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HowStreakWorksInvoker implements Function0<Unit> {
    // Selects which of the shared actions this function performs.
    public final int id;
    public final HowStreakWorksBottomSheetFragment fragment;

    public HowStreakWorksInvoker(HowStreakWorksBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    /**
     * Declared to return Unit, so callers get the Kotlin Unit type without a cast.
     */
    @Override
    public final Unit invoke() {
        switch (id) {
            case 0:
                fragment.onCloseClick();
                return Unit.INSTANCE;
            default:
                fragment.onConfirmClick();
                return Unit.INSTANCE;
        }
    }
}
