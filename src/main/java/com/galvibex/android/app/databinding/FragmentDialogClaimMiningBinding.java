/*
 * Holds typed references to three views of the mining claim dialog: a close button, an amount text
 * and an icon image. No variables or observable fields are bound.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.button.ButtonView;

public abstract class FragmentDialogClaimMiningBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final ButtonView closeButton;
    @NonNull
    public final TextView minedAmountText;
    @NonNull
    public final ImageView minedIconImage;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The parameters come in an uncommon order, root, image, text, component and then button.
     * Callers must match it, because the types tell the views apart only partly.
     */
    public FragmentDialogClaimMiningBinding(View _root, ImageView minedIconImage, TextView minedAmountText, DataBindingComponent _bindingComponent, ButtonView closeButton) {
        super((Object) _bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.minedAmountText = minedAmountText;
        this.minedIconImage = minedIconImage;
    }

}
