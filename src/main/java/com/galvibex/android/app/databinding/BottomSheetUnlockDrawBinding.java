/*
 * Abstract data-binding base for the unlock sheet: it declares the views and leaves running the
 * bindings to BottomSheetUnlockDrawBindingImpl. Both inflate overloads go through DataBindingUtil,
 * which inflates the layout and returns the binding registered for it, already holding these nine
 * views.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;

/**
 * The unlock-event sheet: the code field and its frame, the error text, the partner link (its text and icon), submit and close.
 */
public abstract class BottomSheetUnlockDrawBinding extends ViewDataBinding {
    @NonNull
    public final View drawLink;

    @NonNull
    public final FrameLayout linkContainer;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ButtonView submitBtn;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final FrameLayout codeLayout;

    @NonNull
    public final TextView drawLinkText;

    @NonNull
    public final ImageView drawLinkIcon;

    @NonNull
    public final TextView errorText;

    public BottomSheetUnlockDrawBinding(DataBindingComponent _bindingComponent, View _root, View drawLink, FrameLayout linkContainer, ImageView closeBtn, ButtonView submitBtn, EditText codeInput, FrameLayout codeLayout, TextView drawLinkText, ImageView drawLinkIcon, TextView errorText) {
        // The 0 passed up is the number of observable fields this binding tracks, and none is
        // declared here.
        super((Object) _bindingComponent, _root, 0);
        this.drawLink = drawLink;
        this.linkContainer = linkContainer;
        this.closeBtn = closeBtn;
        this.submitBtn = submitBtn;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.drawLinkText = drawLinkText;
        this.drawLinkIcon = drawLinkIcon;
        this.errorText = errorText;
    }

    @NonNull
    public static BottomSheetUnlockDrawBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without layout parameters from a
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_unlock_draw, null, false);
    }

    @NonNull
    public static BottomSheetUnlockDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaching is done by the inflater according to attachToRoot, not by a separate addView
        // call as in the view bindings of this package.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_unlock_draw, root, attachToRoot);
    }
}
