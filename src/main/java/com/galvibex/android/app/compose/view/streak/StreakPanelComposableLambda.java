/*
 * Captures the arguments of one streak-panel composable call so it can be replayed with a Composer
 * and an int. The type field chooses the target: 0 draws StreakPanel, and any other value draws
 * StreakActiveSection, both given the same count, total, purchase flag and border color.
 */
package com.galvibex.android.app.compose.view.streak;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreakPanelComposableLambda implements Function2 {
    public final int $$changed;
    public final long $borderColor;
    public final int $count;
    public final boolean $isPurchase;
    public final int $total;
    public final int $type;

    /**
     * Parameters arrive as count, total, purchase flag, border color, changed mask, type; for
     * example, (3, 10, true, c, m, 0) replays StreakPanel(3, 10, true, c).
     */
    public StreakPanelComposableLambda(int i, int i2, boolean z, long j, int i3, int i4) {
        this.$type = i4;
        this.$count = i;
        this.$total = i2;
        this.$isPurchase = z;
        this.$borderColor = j;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch(this.$type) {
            case 0:
                ((Number)arg1).intValue();
                StreakPanelKt.StreakPanel(this.$count, this.$total, this.$isPurchase, this.$borderColor, ((Composer)arg0), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number)arg1).intValue();
                StreakPanelKt.StreakActiveSection(this.$count, this.$total, this.$isPurchase, this.$borderColor, ((Composer)arg0), RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
