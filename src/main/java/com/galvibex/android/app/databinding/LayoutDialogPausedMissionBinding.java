/*
 * Base type for the paused-mission dialog binding. The constructor stores the one ComposeView it
 * receives, so the dialog's content can be set on that view from outside.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the paused-game dialog. It holds a single ComposeView and declares no bindable
 * variables.
 */
public abstract class LayoutDialogPausedMissionBinding extends ViewDataBinding {

    public static final int noIncludedLayout = 0;

    @NonNull
    public final ComposeView composeView;

    public LayoutDialogPausedMissionBinding(DataBindingComponent _bindingComponent,
                                             View _root,
                                             ComposeView _composeView) {
        // Zero local fields: the binding observes nothing, so no field change can trigger a
        // rebind.
        super(
                (Object) _bindingComponent,
                _root,
                0);

        this.composeView = _composeView;
    }

}
