/*
 * Adapts a stored zero-argument callback into this action: invoke calls it and hands back its
 * result unchanged.
 */
package com.galvibex.android.app.compose.view.streak;

import kotlin.jvm.functions.Function0;

public final class StreakLossSheetAction implements Function0 {
    public final int $id;
    public final Function0 $callback;

    public StreakLossSheetAction(Function0 function0, int i) {
        this.$id = i;
        this.$callback = function0;
    }

    @Override
    public final Object invoke() {
        // The id changes nothing here: 0, 1 and any other value all make the same call.
        switch (this.$id) {
            case 0:
                return this.$callback.invoke();
            case 1:
                return this.$callback.invoke();
            default:
                return this.$callback.invoke();
        }
    }
}
