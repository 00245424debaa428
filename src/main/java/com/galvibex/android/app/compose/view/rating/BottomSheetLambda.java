/*
 * Restarts one of two rating bottom sheets: kind 0 calls FeedbackThanksBottomSheet again and kind
 * 1 calls RatingBottomSheet again, each with the stored dismiss action, content lambda and
 * refreshed flags.
 */
package com.galvibex.android.app.compose.view.rating;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
    public final int $kind;
    public final Function0 $onDismiss;
    /**
     * The field is typed as the common Function supertype so one field can hold either
     * constructor's content. invoke casts it back according to $kind.
     */
    public final Function $content;
    public final int $changed;

    /**
     * Both parameters here are Function0, so only their order, dismiss then content, separates
     * them. This overload fixes kind 0.
     */
    public BottomSheetLambda(Function0 onDismiss, Function0 content, int changed) {
        this.$kind = 0;
        this.$onDismiss = onDismiss;
        this.$content = content;
        this.$changed = changed;
    }

    /**
     * Taking a Function1 first selects this overload, which fixes kind 1 so that the Function1
     * cast in invoke matches.
     */
    public BottomSheetLambda(Function1 content, Function0 onDismiss, int changed) {
        this.$kind = 1;
        this.$content = content;
        this.$onDismiss = onDismiss;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.$kind;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (kind) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                FeedbackBottomSheetKt.FeedbackThanksBottomSheet(this.$onDismiss, (Function0) this.$content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                Function1 content = (Function1) this.$content;
                RatingBottomSheetKt.RatingBottomSheet(this.$onDismiss, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
