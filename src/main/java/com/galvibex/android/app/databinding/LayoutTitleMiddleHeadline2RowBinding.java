package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the middle headline title row; it binds no views.
 */
public abstract class LayoutTitleMiddleHeadline2RowBinding extends ViewDataBinding {

    public LayoutTitleMiddleHeadline2RowBinding(DataBindingComponent _bindingComponent, View _root) {
        super((Object) _bindingComponent, _root, 0);
    }
}
