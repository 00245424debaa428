package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Wraps the pielLayout that holds the wheel's spots. No local fields are observed.
 */
public abstract class ViewPielBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @NonNull
    public final android.widget.FrameLayout pielLayout;

    public ViewPielBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root_,
            android.widget.FrameLayout pielLayout) {
        super((Object) bindingComponent, root_, defaultIndex);
        this.pielLayout = pielLayout;
    }

}
