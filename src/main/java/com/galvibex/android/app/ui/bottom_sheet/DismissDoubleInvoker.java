/*
 * Kotlin no-argument callback for the dismiss double sheet. Id 0 runs the cancel handler and any
 * other id runs the dismiss handler.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import kotlin.jvm.functions.Function0;

public final class DismissDoubleInvoker implements Function0 {
    // Selects which of the shared actions this function performs.
    public final int id;
    public final DismissDoubleBottomSheetFragment fragment;

    public DismissDoubleInvoker(DismissDoubleBottomSheetFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Returns whatever the static handler returns rather than Unit, so the handler's
                // result reaches the Kotlin caller.
                return DismissDoubleBottomSheetFragment$onCreateView$1$1.onCancelClick(fragment);
            default:
                return DismissDoubleBottomSheetFragment$onCreateView$1$1.onDismissClick(fragment);
        }
    }
}
