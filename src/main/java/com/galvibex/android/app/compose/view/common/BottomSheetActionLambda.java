package com.galvibex.android.app.compose.view.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps one callback. Variants 0 to 3 route it through a sheet-specific helper; 4 and any other
 * value invoke it directly and return Unit.
 */
public final class BottomSheetActionLambda implements Function0 {
    public final int variant;
    public final Function0 callback;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DismissBoubleBottomSheetKt$DismissDoubleBottomSheet$3.invokeDismissCallback(this.callback);
            case 1:
                return DismissBoubleBottomSheetKt$DismissDoubleBottomSheet$3.invokeCloseCallback(this.callback);
            case 2:
                return DismissBoubleBottomSheetKt$DismissDoubleBottomSheet$3.invokeRewardCallback(this.callback);
            case 3:
                return HowToWinCashBottomSheetKt$HowToWinCashBottomSheet$8.runCallback(this.callback);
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
