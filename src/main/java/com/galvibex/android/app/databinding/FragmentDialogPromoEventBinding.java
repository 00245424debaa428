/*
 * Abstract data binding for the promo event layout that exposes closeArea and contentLayout; both
 * inflate overloads go through DataBindingUtil, which builds the concrete binding mapped to this
 * layout.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * The promo event dialog: the event's dialog view goes into contentLayout; closeArea closes it.
 */
public abstract class FragmentDialogPromoEventBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout closeArea;

    @NonNull
    public final NestedScrollView contentLayout;

    public FragmentDialogPromoEventBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout closeArea, NestedScrollView contentLayout) {
        // 0 observed local fields, so the binding registers no change listeners.
        super((Object) _bindingComponent, _root, 0);
        this.closeArea = closeArea;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static FragmentDialogPromoEventBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is left detached and without container layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_promo_event, null, false);
    }

    @NonNull
    public static FragmentDialogPromoEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the view bindings in this package, the attach flag goes straight to
        // DataBindingUtil, which still returns the binding rather than the parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_promo_event, root, attachToRoot);
    }
}
