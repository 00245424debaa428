/*
 * Re-runs MiningVillage with the mining, two lists, modifier and callback captured at
 * construction, taking the Composer from the first invoke argument. Unlike the card and custom
 * wrappers it holds no defaults mask, so MiningVillage receives no trailing int after the changed
 * flags.
 */
package com.galvibex.android.app.compose.view.mining;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvibex.android.app.model.mining.Mining;
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiningVillageLambda implements Function2 {
    public final Mining mining;
    public final ArrayList firstList;
    public final ArrayList secondList;
    public final Modifier modifier;
    public final MiningCustomBottomSheetFragment.Callback callback;
    public final int changed;

    public MiningVillageLambda(Mining mining, ArrayList arrayList, ArrayList arrayList2, Modifier modifier, MiningCustomBottomSheetFragment.Callback callback, int i) {
        this.mining = mining;
        // Both lists are kept by reference, not copied, so later changes to them reach the next
        // invoke.
        this.firstList = arrayList;
        this.secondList = arrayList2;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the lowest bit of changed turns 0 into 1, for example, before updateChangedFlags
        // is applied.
        MiningVillageKt.MiningVillage(this.mining, this.firstList, this.secondList, this.modifier, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
