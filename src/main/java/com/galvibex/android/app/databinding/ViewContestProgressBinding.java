/*
 * Declares the data-binding base for view_contest_progress, exposing two texts and a progress bar.
 * Callers fill these directly, and inflation is delegated to the data-binding library.
 */
package com.galvibex.android.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the contest progress: the user's tickets against the minimum to enter. It declares no bindable variables.
 */
public abstract class ViewContestProgressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView ticketsText;
    @NonNull
    public final android.widget.TextView minimalTicketsText;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public ViewContestProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        android.widget.TextView ticketsText, android.widget.TextView minimalTicketsText, android.widget.ProgressBar progressBar) {
        // Zero observable local fields are registered, so the binding never reacts to field
        // changes on its own.
        super((Object) bindingComponent, root, 0);
        this.ticketsText = ticketsText;
        this.minimalTicketsText = minimalTicketsText;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ViewContestProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The library picks the concrete class for this layout id, and a null component means its
        // default is used.
        return ViewDataBinding.inflateInternal(inflater, com.galvibex.android.app.R.layout.view_contest_progress, root, attachToRoot, null);
    }
}
