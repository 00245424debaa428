/*
 * Declares the parent binding for the shop items row: it keeps the single RecyclerView and a
 * bindable item view that subclasses assign from setVariable.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutItemsInShopRowBinding extends ViewDataBinding {

    @Bindable
    public View mItemView;

    @NonNull
    public final RecyclerView recyclerView;

    public LayoutItemsInShopRowBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        // Zero local fields are passed, so no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
