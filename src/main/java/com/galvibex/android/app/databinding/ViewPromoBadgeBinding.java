/*
 * Holds the single promo badge text view of its layout, set once in the constructor, and passes no
 * observable fields to the base class.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPromoBadgeBinding extends ViewDataBinding {

    public static final int defaultIndex = 0;

    @NonNull
    public final android.widget.TextView promoBadge;

    public ViewPromoBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root_,
            android.widget.TextView promoBadge) {
        super((Object) bindingComponent, root_, defaultIndex);
        this.promoBadge = promoBadge;
    }

}
