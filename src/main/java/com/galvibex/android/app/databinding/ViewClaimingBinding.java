/*
 * Declares the data-binding base for view_claiming, which exposes only its RecyclerView. The
 * inflate overloads delegate to the data-binding library, which builds the concrete subclass for
 * this layout.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * Base for the claiming list view: one RecyclerView of claimable rewards.
 */
public abstract class ViewClaimingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ViewClaimingBinding(DataBindingComponent _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // The last argument is the count of observable local fields the binding tracks. Zero here
        // means no field changes are ever reported to this binding.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ViewClaimingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewClaimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null binding component makes the library use its default component. The concrete class
        // returned is chosen by the library's mapper for R.layout.view_claiming.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_claiming, root, attachToRoot, null);
    }
}
