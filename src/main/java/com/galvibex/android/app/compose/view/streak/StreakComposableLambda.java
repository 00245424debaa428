/*
 * Captures the arguments of one StreakView call so Compose can replay it as a two-argument
 * function taking a Composer and an int. Calling invoke forwards the saved modifier, text style,
 * value, count and size to StreakView with the supplied Composer.
 */
package com.galvibex.android.app.compose.view.streak;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreakComposableLambda implements Function2 {
    public final int $$changed;
    public final int $count;
    public final Modifier $modifier;
    public final float $size;
    public final TextStyle $textStyle;
    public final long $value;

    public StreakComposableLambda(Modifier modifier, TextStyle textStyle, long j, int i, float f, int i2) {
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$value = j;
        this.$count = i;
        this.$size = f;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Number) p1).intValue();
        // Bit 0 is ORed into the saved changed mask before updateChangedFlags adjusts it; for
        // example, a captured mask of 6 becomes 7.
        StreakViewKt.StreakView(this.$modifier, this.$textStyle, this.$value, this.$count, this.$size, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
