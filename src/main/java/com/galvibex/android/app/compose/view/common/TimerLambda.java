/*
 * Replays TimerComponent with a captured time, TimerType, label and Modifier each time Compose
 * invokes it with a Composer and an int.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimerLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final String label;
    public final TimerType type;
    public final long time;
    public final Modifier modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        int i = this.defaults;
        // Arguments go out in constructor order, time first and label third, not in field order;
        // changed gets its lowest bit set while defaults is forwarded unchanged.
        TimerKt.TimerComponent(this.time, this.type, this.label, modifier, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }

    /**
     * The last two ints are changed and then defaults; (t, type, s, m, 0, 2) passes
     * updateChangedFlags(1) and 2.
     */
    public TimerLambda(long j, TimerType timerType, String str, Modifier modifier, int i, int i2) {
        this.time = j;
        this.type = timerType;
        this.label = str;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }
}
