/*
 * Re-runs MiningImage with the captured flag and changed mask, using the Composer from the first
 * invoke argument.
 */
package com.galvibex.android.app.compose.view.mining;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiningImageLambda implements Function2 {
    public final boolean flag;
    public final int changed;

    public MiningImageLambda(boolean z, int i) {
        this.flag = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unboxing the second argument throws on null or a non-Integer, but its value is dropped.
        // The mask passed on has its lowest bit set, so 2 becomes 3.
        MiningImageKt.MiningImage(this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
