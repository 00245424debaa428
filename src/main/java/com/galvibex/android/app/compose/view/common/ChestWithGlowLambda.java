/*
 * Replays ChestWithGlow with two Modifiers and two flags captured at construction each time
 * Compose invokes it with a Composer and an int.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChestWithGlowLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final Modifier chestModifier;
    public final boolean showGlow;
    public final boolean animated;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean z = this.showGlow;
        boolean z2 = this.animated;
        // The trailing int is a fixed 0, not a stored value, so every replay passes the same value
        // no matter how the instance was built.
        ChestWithGlowKt.ChestWithGlow(this.modifier, this.chestModifier, z, z2, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }

    /**
     * The two Modifiers stay distinct: the first is passed as modifier and the second as
     * chestModifier, with changed coming last.
     */
    public ChestWithGlowLambda(Modifier modifier, Modifier modifier2, boolean z, boolean z2, int i) {
        this.modifier = modifier;
        this.chestModifier = modifier2;
        this.showGlow = z;
        this.animated = z2;
        this.changed = i;
    }
}
