/*
 * Kotlin no-argument callback for the claiming sheet. Id 0 calls onConfirmClick and any other id
 * calls onCloseClick.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import kotlin.jvm.functions.Function0;

public final class ClaimingSubscribeInvoker implements Function0 {
    // Selects which of the shared actions this function performs.
    public final int id;
    public final ClaimingBottomSheetFragment fragment;

    public ClaimingSubscribeInvoker(ClaimingBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                fragment.onConfirmClick();
                // Kotlin's Function0 must return an object, and Unit.INSTANCE is its no-result
                // value.
                return kotlin.Unit.INSTANCE;
            default:
                fragment.onCloseClick();
                return kotlin.Unit.INSTANCE;
        }
    }
}
