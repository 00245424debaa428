/*
 * Declares the views and view-model slot for bindings of the fragment_play_prizes_second layout.
 * The constructor stores the list and loading view it is given, and inflate builds a binding from
 * that layout resource. A subclass supplies setViewModel, and getViewModel returns the field that
 * setViewModel writes.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPlayPrizesSecondBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final com.galvibex.android.app.view.LoadingView loadingView;

    @androidx.databinding.Bindable
    public com.galvibex.android.app.viewModel.PlayPrizesSecondViewModel mViewModel;

    public FragmentPlayPrizesSecondBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView list
        , com.galvibex.android.app.view.LoadingView loadingView
        ) {
        // Passes 0 as the local field count, so the parent tracks no observable fields, which
        // matches onFieldChange returning false in the subclass.
        super((Object) _bindingComponent, _root, 0);
        this.list = list;
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(@Nullable com.galvibex.android.app.viewModel.PlayPrizesSecondViewModel viewModel);

    @Nullable
    public com.galvibex.android.app.viewModel.PlayPrizesSecondViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPlayPrizesSecondBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The final argument is a null binding component; inflateInternal inflates the layout and
        // returns the binding attached to it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.fragment_play_prizes_second, root, attachToRoot, null);
    }
}
