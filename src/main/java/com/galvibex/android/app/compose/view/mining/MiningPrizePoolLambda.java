/*
 * Re-runs MiningPrizePool with the mining, modifier and flag captured at construction, using the
 * Composer from the first invoke argument.
 */
package com.galvibex.android.app.compose.view.mining;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvibex.android.app.model.mining.Mining;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiningPrizePoolLambda implements Function2 {
    public final Mining mining;
    public final Modifier modifier;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public MiningPrizePoolLambda(Mining mining, Modifier modifier, boolean z, int i, int i2) {
        this.mining = mining;
        this.modifier = modifier;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask goes through updateChangedFlags with its lowest bit set, while defaults
        // is forwarded untouched. The Integer argument is only cast, never read.
        MiningPrizePoolKt.MiningPrizePool(this.mining, this.modifier, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
