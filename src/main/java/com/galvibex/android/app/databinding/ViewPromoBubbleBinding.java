/*
 * Declares no view fields and passes the component, root view and local field count straight to
 * ViewDataBinding.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewPromoBubbleBinding extends ViewDataBinding {

    public ViewPromoBubbleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
