/*
 * Holds the arguments for one daily check-in day so Compose can call DailyCheckin again with a
 * fresh Composer. invoke passes them through in the stored order and returns Unit.
 */
package com.galvibex.android.app.compose.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.model.DailyCheckinDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DailyCheckinDayComposable implements Function2 {
    public final DailyCheckinDay day;
    public final int index;
    public final boolean isSelected;
    public final boolean isCompleted;
    public final boolean isToday;
    public final int flags;

    /**
     * The arguments come in this order: index, then the selected, completed and today flags, and
     * last the saved changed flags.
     */
    public DailyCheckinDayComposable(DailyCheckinDay dailyCheckinDay, int i, boolean z, boolean z2, boolean z3, int i2) {
        this.day = dailyCheckinDay;
        this.index = i;
        this.isSelected = z;
        this.isCompleted = z2;
        this.isToday = z3;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The saved flags get their lowest bit set before updateChangedFlags, so 2 becomes 3.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DailyCheckinKt.DailyCheckin(this.day, this.index, this.isSelected, this.isCompleted, this.isToday, composer, $dirty);
        return Unit.INSTANCE;
    }
}
