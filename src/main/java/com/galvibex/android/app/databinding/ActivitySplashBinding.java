/*
 * Abstract data-binding base that declares one bindable Context, mContext, and forwards its
 * constructor arguments unchanged to ViewDataBinding; the subclass fills the field.
 */
package com.galvibex.android.app.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @Bindable
    public Context mContext;

    public ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
