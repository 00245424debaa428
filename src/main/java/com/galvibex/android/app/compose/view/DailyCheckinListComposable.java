/*
 * Holds a list of days, an index and two flags so Compose can call DailyCheckinList again with a
 * fresh Composer. invoke returns Unit.
 */
package com.galvibex.android.app.compose.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DailyCheckinListComposable implements Function2 {
    public final ArrayList days;
    public final int index;
    public final boolean isSelected;
    public final boolean isToday;
    public final int flags;

    /**
     * The list is kept by reference, so any later change the caller makes to it shows up when
     * invoke runs. i is the index and i2 the saved changed flags.
     */
    public DailyCheckinListComposable(ArrayList arrayList, int i, boolean z, boolean z2, int i2) {
        this.days = arrayList;
        this.index = i;
        this.isSelected = z;
        this.isToday = z2;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DailyCheckinKt.DailyCheckinList(this.days, this.index, this.isSelected, this.isToday, composer, $dirty);
        return Unit.INSTANCE;
    }
}
