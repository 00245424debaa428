/*
 * Holds three views of the level progress layout for the data-binding runtime. The inflate method
 * passes the layout id to inflateInternal, and the runtime creates and returns the concrete
 * subclass that fills these fields through this constructor.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the level progress bar: the level, the next level and the progress between them. It declares no bindable variables.
 */
public abstract class ViewLevelProgressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView levelNumberTextView;
    @NonNull
    public final android.widget.TextView nextLevelNumberTextView;
    @NonNull
    public final android.widget.ProgressBar levelProgressBar;

    public ViewLevelProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        android.widget.TextView levelNumberTextView, android.widget.TextView nextLevelNumberTextView, android.widget.ProgressBar levelProgressBar) {
        // The third argument is the local field count; 0 means the runtime tracks no observable
        // fields for this binding.
        super((Object) bindingComponent, root, 0);
        this.levelNumberTextView = levelNumberTextView;
        this.nextLevelNumberTextView = nextLevelNumberTextView;
        this.levelProgressBar = levelProgressBar;
    }

    @NonNull
    public static ViewLevelProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null binding component means no custom DataBindingComponent is used; attachToRoot is
        // forwarded unchanged.
        return ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.view_level_progress, root, attachToRoot, null);
    }
}
