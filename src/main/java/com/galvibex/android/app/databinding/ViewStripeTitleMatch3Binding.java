/*
 * Abstract data-binding class for the match-3 stripe title layout, holding one TextView reference
 * set once by the constructor. inflate delegates to ViewDataBinding.inflateInternal with a null
 * component, so the library's default component is used.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the match-3 stripe title: the title text on its stripe. It declares no bindable
 * variables.
 */
public abstract class ViewStripeTitleMatch3Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView stripeTitleText;

    public ViewStripeTitleMatch3Binding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        android.widget.TextView stripeTitleText) {
        // Passes 0 observable local fields, since the layout binds no variables.
        super((Object) bindingComponent, root, 0);
        this.stripeTitleText = stripeTitleText;
    }

    @NonNull
    public static ViewStripeTitleMatch3Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.view_stripe_title_match3, root, attachToRoot, null);
    }
}
