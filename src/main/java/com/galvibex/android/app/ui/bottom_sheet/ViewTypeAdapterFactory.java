/*
 * Factory whose id chooses the object it creates. Ids 0 and 1 get content and dialog state from a
 * static helper, and every other id creates a new ViewTypeAdapter.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import com.galvibex.android.app.adapter.ViewTypeAdapter;

import kotlin.jvm.functions.Function0;

public final class ViewTypeAdapterFactory implements Function0 {
    // Selects which value this factory creates.
    public final int id;

    public ViewTypeAdapterFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return HowToWinCashBottomSheetFragment$onCreateView$1$1.createContentState();
            case 1:
                return HowToWinCashBottomSheetFragment$onCreateView$1$1.createDialogState();
            case 2:
                // Ids 2 through 7, and any other id, build the same thing: a new adapter with a
                // null argument on each call, so callers never share an instance.
                return new ViewTypeAdapter<>(null);
            case 3:
                return new ViewTypeAdapter<>(null);
            case 4:
                return new ViewTypeAdapter<>(null);
            case 5:
                return new ViewTypeAdapter<>(null);
            case 6:
                return new ViewTypeAdapter<>(null);
            case 7:
                return new ViewTypeAdapter<>(null);
            default:
                return new ViewTypeAdapter<>(null);
        }
    }
}
