package com.galvibex.android.app.compose.view.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps $onAction for the bottom sheets. Kinds 0 and 1 go through sheet-specific helpers, while
 * any other kind invokes $onAction directly, so it must not be null there.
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
                obj = FeedbackBottomSheetKt$FeedbackThanksBottomSheet$3.runAction(this.$onAction);
                break;
            case 1:
                obj = RatingBottomSheetKt$RatingBottomSheet$3.invokeDismiss(this.$onAction);
                break;
            default:
                this.$onAction.invoke();
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
