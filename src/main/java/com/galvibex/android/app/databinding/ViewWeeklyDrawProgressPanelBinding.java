/*
 * Abstract data-binding class for the weekly draw progress panel, with one TextView reference.
 * Both inflate overloads go through DataBindingUtil.inflate. That call uses the default binding
 * component and returns the concrete binding the library maps to this layout.
 */
package com.galvibex.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.R;

/**
 * The Play tab's weekly draw panel: the keep-collecting text.
 */
public abstract class ViewWeeklyDrawProgressPanelBinding extends ViewDataBinding {
    @NonNull
    public final TextView keepCollecting;

    public ViewWeeklyDrawProgressPanelBinding(DataBindingComponent _bindingComponent, View _root, TextView keepCollecting) {
        // Passes 0 observable local fields, because the layout has no variables to watch.
        super((Object) _bindingComponent, _root, 0);
        this.keepCollecting = keepCollecting;
    }

    @NonNull
    public static ViewWeeklyDrawProgressPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout attributes are not applied against any
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.view_weekly_draw_progress_panel, null, false);
    }

    @NonNull
    public static ViewWeeklyDrawProgressPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_weekly_draw_progress_panel, root, attachToRoot);
    }
}
