package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.common.SpaceView;

/**
 * Base for a spacer row: one SpaceView whose height the row's view type sets.
 */
public abstract class LayoutSpaceRowBinding extends ViewDataBinding {

    @Bindable
    public View mItemView;

    @NonNull
    public final SpaceView space;

    public LayoutSpaceRowBinding(DataBindingComponent _bindingComponent, View _root, SpaceView space) {
        super((Object) _bindingComponent, _root, 0);
        this.space = space;
    }
}
