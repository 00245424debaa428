/*
 * Restarts one of four arrow tooltip composables with a captured text and Modifier, choosing the
 * composable by kind each time Compose invokes it with a Composer. Every branch builds the same
 * changed mask and returns Unit, so only the called function differs.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooltipContent implements Function2 {
    // Selects which tooltip composable is restarted.
    public final int kind;
    public final String text;
    public final Modifier modifier;
    /**
     * Changed mask from the first call. Invoke sets its lowest bit before passing it on, so 0
     * becomes 1 and 4 becomes 5.
     */
    public final int changed;

    /**
     * The argument order differs from the field order: kind comes last, after text, modifier and
     * changed.
     */
    public TooltipContent(String text, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException before any tooltip is chosen.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kind 0 is the tooltip with its arrow on top, 1 at the bottom and 2 on the right. Any
        // other value, negative ones included, falls through to the left arrow.
        switch (kind) {
            case 0:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TooltipKt.TooltipWithTopArrow(text, this.modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TooltipKt.TooltipWithBottomArrow(text, this.modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TooltipKt.TooltipWithRightArrow(text, this.modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TooltipKt.TooltipWithLeftArrow(text, this.modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
