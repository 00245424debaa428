package com.galvibex.android.app.compose.view.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps one callback of a bottom sheet: every variant invokes it and returns Unit; variant 3 (the
 * how-to-win-cash sheet, whose callbacks are optional) skips a null one.
 */
public final class BottomSheetActionLambda implements Function0 {
    public final int variant;
    public final Function0 callback;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                if (this.callback != null) this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                // A null callback throws NullPointerException here when invoked, not when the
                // wrapper is built.
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }

    public BottomSheetActionLambda(Function0 function0, int i) {
        this.variant = i;
        this.callback = function0;
    }
}
