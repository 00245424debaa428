/*
 * Replays a ButtonBackground call with its captured type, size, state, float, flag and click
 * handler each time Compose invokes it with a Composer and an int. The changed mask gets its
 * lowest bit set before updateChangedFlags, while defaults is passed through untouched as the last
 * argument.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.view.button.ButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonViewLambda implements Function2 {
    public final ButtonView.Type type;
    public final ButtonView.Size size;
    public final ButtonView.State state;
    /**
     * Forwarded exactly as given; this class imposes no range on it.
     */
    public final float fraction;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The stored handler is passed on, not called; clicks reach it only through
        // ButtonBackground.
        Function0 function0 = this.onClick;
        int i = this.defaults;
        ButtonKt.ButtonBackground(this.type, this.size, this.state, this.fraction, this.enabled, function0, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }

    /**
     * The last two ints are changed and then defaults, so (…, 2, 8) gives ButtonBackground
     * updateChangedFlags(3) and 8.
     */
    public ButtonViewLambda(ButtonView.Type type, ButtonView.Size size, ButtonView.State state, float f, boolean z, Function0 function0, int i, int i2) {
        this.type = type;
        this.size = size;
        this.state = state;
        this.fraction = f;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }
}
