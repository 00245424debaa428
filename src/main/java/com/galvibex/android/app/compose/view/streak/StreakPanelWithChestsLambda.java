/*
 * Stores the full argument list of a StreakPanelWithChests call, including its click callback, so
 * that invoking with a Composer and an int repeats that exact call.
 */
package com.galvibex.android.app.compose.view.streak;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StreakPanelWithChestsLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final long $borderColor;
    public final int $count;
    public final boolean $isPurchase;
    public final Function0 $onClick;
    public final boolean $showChests;
    public final int $total;

    /**
     * The last two ints are two separate changed masks, stored as $$changed and $$changed1 in that
     * order.
     */
    public StreakPanelWithChestsLambda(int i, int i2, boolean z, boolean z2, long j, Function0 function0, int i3, int i4) {
        this.$count = i;
        this.$total = i2;
        this.$isPurchase = z;
        this.$showChests = z2;
        this.$borderColor = j;
        this.$onClick = function0;
        this.$$changed = i3;
        this.$$changed1 = i4;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        ((Number)arg1).intValue();
        // Only the first mask gets bit 0 and passes through updateChangedFlags; the second goes on
        // exactly as stored.
        StreakPanelWithChestsKt.StreakPanelWithChests(this.$count, this.$total, this.$isPurchase, this.$showChests, this.$borderColor, this.$onClick, ((Composer)arg0), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
