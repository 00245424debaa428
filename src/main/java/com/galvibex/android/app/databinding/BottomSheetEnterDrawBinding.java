/*
 * Declares the enter-draw bottom sheet binding, which exposes fifteen views as non-null final
 * fields. These include a balance text, three CardView buttons with their labels, close and delete
 * icons, two descriptions, a text input, an insufficient-balance message and a submit button. A
 * subclass sets each field once through the constructor. inflate creates the layout through
 * DataBindingUtil. No observable fields are tracked.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class BottomSheetEnterDrawBinding extends ViewDataBinding {
    /**
     * Zero observable fields; the same value is passed to ViewDataBinding in the constructor.
     */
    public static final int LOCAL_FIELD_COUNT;

    @NonNull
    public final TextView balance;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final CardView button1;

    @NonNull
    public final TextView button1Text;

    @NonNull
    public final CardView button2;

    @NonNull
    public final TextView button2Text;

    @NonNull
    public final CardView button3;

    @NonNull
    public final TextView button3Text;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ImageView deleteBtn;

    @NonNull
    public final TextView description;

    /**
     * Filled from the view whose id is descriptionEnterDraw, not description, which belongs to the
     * separate description field.
     */
    @NonNull
    public final TextView enterDrawDescription;

    /**
     * A Material TextInputEditText rather than a plain EditText, so it must sit inside the
     * layout's matching text-input container for that styling to apply.
     */
    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextView insufficientBalanceText;

    @NonNull
    public final ButtonView submitBtn;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public BottomSheetEnterDrawBinding(DataBindingComponent _bindingComponent, View _root,
        TextView balance, FrameLayout rootLayout, CardView button1,
        TextView button1Text, CardView button2, TextView button2Text, CardView button3,
        TextView button3Text, ImageView closeBtn, ImageView deleteBtn, TextView description,
        TextView enterDrawDescription, TextInputEditText editText, TextView insufficientBalanceText,
        ButtonView submitBtn) {
        // With zero, the base class allocates no listeners, so subclasses need no field-change
        // handling.
        super((Object) _bindingComponent, _root, 0);
        this.balance = balance;
        this.rootLayout = rootLayout;
        this.button1 = button1;
        this.button1Text = button1Text;
        this.button2 = button2;
        this.button2Text = button2Text;
        this.button3 = button3;
        this.button3Text = button3Text;
        this.closeBtn = closeBtn;
        this.deleteBtn = deleteBtn;
        this.description = description;
        this.enterDrawDescription = enterDrawDescription;
        this.editText = editText;
        this.insufficientBalanceText = insufficientBalanceText;
        this.submitBtn = submitBtn;
    }

    /**
     * root and attachToRoot behave as in LayoutInflater: with true the view is added to root; with
     * false root only supplies layout params.
     */
    @NonNull
    public static BottomSheetEnterDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_enter_draw, root, attachToRoot);
    }
}
