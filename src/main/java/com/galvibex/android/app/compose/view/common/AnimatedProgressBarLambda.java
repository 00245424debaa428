/*
 * Re-calls AnimatedProgressBar with the progress, duration, step list, icon resource and Modifier
 * captured at construction, once for each time Compose invokes it with a Composer and an int.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedProgressBarLambda implements Function2 {
    public final int progress;
    public final long duration;
    /**
     * The list is held by reference, so AnimatedProgressBar sees its contents as they are at call
     * time.
     */
    public final List steps;
    public final int iconRes;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument is ignored; the stored mask with its lowest bit set is what
        // updateChangedFlags receives, so 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.iconRes;
        Modifier modifier = this.modifier;
        AnimatedProgressBarKt.AnimatedProgressBar(this.progress, this.duration, this.steps, i, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Parameters follow AnimatedProgressBar's order, with the changed mask last.
     */
    public AnimatedProgressBarLambda(int i, long j, List list, int i2, Modifier modifier, int i3) {
        this.progress = i;
        this.duration = j;
        this.steps = list;
        this.iconRes = i2;
        this.modifier = modifier;
        this.changed = i3;
    }
}
