/*
 * Re-runs MiningCustom with the mining, callback, flag and two lists captured at construction,
 * taking the Composer from the first invoke argument.
 */
package com.galvibex.android.app.compose.view.mining;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvibex.android.app.model.mining.Mining;
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiningCustomLambda implements Function2 {
    public final Mining mining;
    public final MiningCustomBottomSheetFragment.Callback callback;
    public final boolean flag;
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final int changed;
    public final int defaults;

    public MiningCustomLambda(Mining mining, MiningCustomBottomSheetFragment.Callback callback, boolean z, ArrayList arrayList, ArrayList arrayList2, int i, int i2) {
        this.mining = mining;
        this.callback = callback;
        this.flag = z;
        // The lists are stored by reference, so changes made to them after construction are seen
        // when invoke passes them on.
        this.firstList = arrayList;
        this.secondList = arrayList2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the changed mask is altered, by setting its lowest bit before updateChangedFlags.
        // Defaults reaches MiningCustom unchanged, and the Integer argument is checked by the cast
        // but never read.
        MiningCustomKt.MiningCustom(this.mining, this.callback, this.flag, this.firstList, this.secondList, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
