/*
 * Replays DrawWithBlendMode with four captured booleans each time Compose invokes it with a
 * Composer and an int.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawWithBlendModeLambda implements Function2 {
    public final int changed;
    /**
     * The four flags keep their constructor order and reach DrawWithBlendMode in that same order,
     * first to fourth.
     */
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final boolean fourth;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the mask is adjusted: its lowest bit is set before updateChangedFlags, so 0 becomes
        // 1, and the int argument is unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean z = this.third;
        boolean z2 = this.fourth;
        DrawWithBlendModeKt.DrawWithBlendMode(this.first, this.second, z, z2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public DrawWithBlendModeLambda(boolean z, boolean z2, boolean z3, boolean z4, int i) {
        this.first = z;
        this.second = z2;
        this.third = z3;
        this.fourth = z4;
        this.changed = i;
    }
}
