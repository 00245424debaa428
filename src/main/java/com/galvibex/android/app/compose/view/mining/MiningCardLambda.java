/*
 * Re-runs MiningCard with the mining, callback, flag and modifier captured at construction, taking
 * the Composer from the first invoke argument.
 */
package com.galvibex.android.app.compose.view.mining;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvibex.android.app.model.mining.Mining;
import com.galvibex.android.app.ui.bottom_sheet.MiningCustomBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiningCardLambda implements Function2 {
    public final Mining mining;
    public final MiningCustomBottomSheetFragment.Callback callback;
    public final boolean flag;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public MiningCardLambda(Mining mining, MiningCustomBottomSheetFragment.Callback callback, boolean z, Modifier modifier, int i, int i2) {
        this.mining = mining;
        this.callback = callback;
        this.flag = z;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask gets its lowest bit set before it is normalised, so 6 becomes 7 and 7
        // stays 7, while defaults is passed as is. The second invoke argument is only cast to
        // Integer, so null or another type throws, and its value is ignored.
        MiningCardKt.MiningCard(this.mining, this.callback, this.flag, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
