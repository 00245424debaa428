/*
 * Replays a call to MinedText with all the arguments captured at construction, taking the Composer
 * from the first invoke argument. The second argument must be a non-null Integer, because the cast
 * throws otherwise, but its value is never used.
 */
package com.galvibex.android.app.compose.view.mining;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.galvibex.android.app.model.mining.Mining;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MinedTextLambda implements Function2 {
    public final int kind;
    public final Mining mining;
    public final int first;
    public final int second;
    public final int third;
    public final Modifier modifier;
    public final int fourth;
    public final TextStyle textStyle;
    public final int changed;

    /**
     * The eighth argument becomes the changed mask and the ninth selects the kind. For example,
     * passing 4 then 1 stores changed 4 and kind 1, and invoke later hands MinedText
     * updateChangedFlags(5).
     */
    public MinedTextLambda(Mining mining, int i, int i2, int i3, Modifier modifier, int i4, TextStyle textStyle, int i5, int i6) {
        this.kind = i6;
        this.mining = mining;
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.modifier = modifier;
        this.fourth = i4;
        this.textStyle = textStyle;
        this.changed = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the same MinedText call with the same fields, so the value of kind
        // does not change what gets rendered.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                MinedTextKt.MinedText(this.mining, this.first, this.second, this.third, this.modifier, this.fourth, this.textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                MinedTextKt.MinedText(this.mining, this.first, this.second, this.third, this.modifier, this.fourth, this.textStyle, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
