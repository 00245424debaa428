/*
 * Holds every argument of one Button call and replays that call each time Compose invokes the
 * lambda with a Composer and an int. Besides the changed mask, it keeps a second int, defaults.
 * Defaults is forwarded unchanged as the final argument, while the changed mask alone has its
 * lowest bit set before updateChangedFlags.
 */
package com.galvibex.android.app.compose.view.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galvibex.android.app.model.VirtualToken;
import com.galvibex.android.app.view.button.ButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final ButtonView.Type type;
    public final ButtonView.Size size;
    public final ButtonView.State state;
    /**
     * Boxed Integers, so null can be stored here and passed through for leadingIcon, trailingIcon
     * and amount.
     */
    public final Integer leadingIcon;
    public final Integer trailingIcon;
    /**
     * The click handler is stored by reference and handed to Button on every call; it is never
     * invoked here.
     */
    public final Function0 onClick;
    public final Integer amount;
    public final VirtualToken token;
    public final int changed;
    /**
     * Unlike changed, this mask is never altered before the call.
     */
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VirtualToken virtualToken = this.token;
        int i = this.defaults;
        ButtonKt.Button(this.modifier, this.text, this.type, this.size, this.state, this.leadingIcon, this.trailingIcon, this.onClick, this.amount, virtualToken, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }

    /**
     * Constructor order mirrors Button's parameter order, with changed and defaults as the last
     * two ints; for example, changed 0 reaches Button as updateChangedFlags(1).
     */
    public ButtonLambda(Modifier modifier, String str, ButtonView.Type type, ButtonView.Size size, ButtonView.State state, Integer num, Integer num2, Function0 function0, Integer num3, VirtualToken virtualToken, int i, int i2) {
        this.modifier = modifier;
        this.text = str;
        this.type = type;
        this.size = size;
        this.state = state;
        this.leadingIcon = num;
        this.trailingIcon = num2;
        this.onClick = function0;
        this.amount = num3;
        this.token = virtualToken;
        this.changed = i;
        this.defaults = i2;
    }
}
