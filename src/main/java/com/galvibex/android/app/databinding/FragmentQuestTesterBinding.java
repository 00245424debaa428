/*
 * Holds the action bar, list and loading view of the quest-tester layout as final fields for
 * subclasses and callers, and declares no variables and no inflate method.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentQuestTesterBinding extends ViewDataBinding {
    @NonNull
    public final com.galvibex.android.app.view.BackActionBarView actionBar;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final com.galvibex.android.app.view.LoadingView loadingView;

    public FragmentQuestTesterBinding(DataBindingComponent _bindingComponent, View _root
        , com.galvibex.android.app.view.BackActionBarView actionBar
        , RecyclerView list
        , com.galvibex.android.app.view.LoadingView loadingView
        ) {
        // A local field count of 0 means no observable fields are registered for this binding.
        super((Object) _bindingComponent, _root, 0);
        this.actionBar = actionBar;
        this.list = list;
        this.loadingView = loadingView;
    }
}
