/*
 * Captures the arguments of a basicCountdownTimer call so Compose can restart it. Invoke replays
 * them with the given Composer and a refreshed changed mask, and passes the flags value through as
 * stored.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimerContent implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final long duration;
    public final TextStyle style;
    public final boolean enabled;
    public final int changed;
    public final int flags;

    public TimerContent(Modifier modifier, int count, long duration, TextStyle style, boolean enabled, int changed, int flags) {
        this.modifier = modifier;
        this.count = count;
        this.duration = duration;
        this.style = style;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing 1 sets the low bit, which Compose treats as a forced call, before
        // updateChangedFlags. A stored mask of 6 goes in as 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TextStyle style = this.style;
        boolean enabled = this.enabled;
        int flags = this.flags;
        TimerKt.basicCountdownTimer(modifier, count, this.duration, style, enabled, composer, updateChangedFlags, flags);
        return Unit.INSTANCE;
    }
}
