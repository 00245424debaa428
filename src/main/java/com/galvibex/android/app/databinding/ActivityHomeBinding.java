/*
 * Abstract data-binding base that adds one bindable Context field, mContext, and passes its
 * constructor arguments straight to ViewDataBinding; the subclass sets that field.
 */
package com.galvibex.android.app.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @Bindable
    public Context mContext;

    public ActivityHomeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
