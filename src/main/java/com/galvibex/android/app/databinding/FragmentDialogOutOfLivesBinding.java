/*
 * Base binding for the out-of-lives dialog; the Impl subclass fills in the rebind methods, and
 * inflate lets data binding choose the concrete class for the layout.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * Data-binding base for the out-of-lives dialog, whose content is composed into its compose view. It declares no
 * bindable variables.
 */
public abstract class FragmentDialogOutOfLivesBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    public FragmentDialogOutOfLivesBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        // The 0 is the number of observed local fields, so no change listeners are set up.
        super((Object) bindingComponent, root, 0);
        this.composeView = composeView;
    }

    @NonNull
    public static FragmentDialogOutOfLivesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, no attaching and no DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_out_of_lives, null, false, null);
    }
}
