/*
 * Captures one ChestRow call (count, purchase flag, chest visibility, border color, click callback
 * and changed mask) and replays it when invoked with a Composer and an int.
 */
package com.galvibex.android.app.compose.view.streak;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StreakPanelWithChestsWrapper implements Function2 {
    public final int $$changed;
    public final long $borderColor;
    public final int $count;
    public final boolean $isPurchase;
    public final Function0 $onClick;
    public final boolean $showChests;

    public StreakPanelWithChestsWrapper(int i, boolean z, boolean z2, long j, Function0 function0, int i2) {
        this.$count = i;
        this.$isPurchase = z;
        this.$showChests = z2;
        this.$borderColor = j;
        this.$onClick = function0;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        ((Number)arg1).intValue();
        // No total is kept here, unlike the panel lambda; the mask gets bit 0 set before
        // updateChangedFlags, so 2 becomes 3.
        StreakPanelWithChestsKt.ChestRow(this.$count, this.$isPurchase, this.$showChests, this.$borderColor, this.$onClick, ((Composer)arg0), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
