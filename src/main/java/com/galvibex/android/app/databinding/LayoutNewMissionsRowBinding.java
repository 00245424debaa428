/*
 * Abstract data-binding holder for the new-missions row. It keeps one final reference to its timer
 * text view and inflates the layout through the data-binding runtime.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * Base for the new-missions row: the countdown to the next set of missions.
 */
public abstract class LayoutNewMissionsRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView timer;

    public LayoutNewMissionsRowBinding(DataBindingComponent _bindingComponent, View _root,
            android.widget.TextView timer) {
        // Tracks 0 observable local fields, so nothing here triggers a rebind on its own.
        super((Object) _bindingComponent, _root, 0);
        this.timer = timer;
    }

    @NonNull
    public static LayoutNewMissionsRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewMissionsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null binding component selects the default one, and the runtime returns the generated
        // subclass for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_new_missions_row, root, attachToRoot, null);
    }
}
