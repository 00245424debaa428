/*
 * Saves one StreakInactiveSection call's count, purchase flag, border color and changed mask so
 * that invoking it with a Composer and an int draws it again.
 */
package com.galvibex.android.app.compose.view.streak;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreakPanelRewardLambda implements Function2 {
    public final int $$changed;
    public final long $borderColor;
    public final int $count;
    public final boolean $isPurchase;

    /**
     * The second int is the changed mask, not a count, and isPurchase comes last though stored
     * second; for example, (4, m, c, false).
     */
    public StreakPanelRewardLambda(int i, int i2, long j, boolean z) {
        this.$count = i;
        this.$isPurchase = z;
        this.$borderColor = j;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        ((Number)arg1).intValue();
        StreakPanelKt.StreakInactiveSection(this.$count, this.$isPurchase, this.$borderColor, ((Composer)arg0), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
