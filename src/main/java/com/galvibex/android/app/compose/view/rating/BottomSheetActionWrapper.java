package com.galvibex.android.app.compose.view.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps $onAction for the bottom sheets (0 the feedback thanks sheet, 1 the rating sheet); every
 * kind invokes $onAction, so it must not be null.
 */
public final class BottomSheetActionWrapper implements Function0 {
    public final int $kind;
    public final Function0 $onAction;

    public BottomSheetActionWrapper(Function0 onAction, int kind) {
        this.$kind = kind;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.$kind) {
            case 0:
                this.$onAction.invoke();
                obj = Unit.INSTANCE;
                break;
            case 1:
                this.$onAction.invoke();
                obj = Unit.INSTANCE;
                break;
            default:
                this.$onAction.invoke();
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
