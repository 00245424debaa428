/*
 * Holds the arguments for one day card, including its modifier, so Compose can call
 * DailyCheckinCard again with a fresh Composer. invoke returns Unit after that call.
 */
package com.galvibex.android.app.compose.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvibex.android.app.model.DailyCheckinDay;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DailyCheckinDayModifierComposable implements Function2 {
    public final DailyCheckinDay day;
    public final int index;
    public final boolean isSelected;
    public final boolean isToday;
    public final boolean isCompleted;
    public final Modifier modifier;
    public final int flags;

    /**
     * Unlike DailyCheckinDayComposable, z2 here is the today flag and z3 the completed flag. This
     * matches the order in which invoke passes them to DailyCheckinCard, and swapping them would
     * mark the wrong days.
     */
    public DailyCheckinDayModifierComposable(DailyCheckinDay dailyCheckinDay, int i, boolean z, boolean z2, boolean z3, Modifier modifier, int i2) {
        this.day = dailyCheckinDay;
        this.index = i;
        this.isSelected = z;
        this.isToday = z2;
        this.isCompleted = z3;
        this.modifier = modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The stored flags, with their lowest bit set, become the changed-flags argument for the
        // card.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DailyCheckinKt.DailyCheckinCard(this.day, this.index, this.isSelected, this.isToday, this.isCompleted, this.modifier, composer, $dirty);
        return Unit.INSTANCE;
    }
}
