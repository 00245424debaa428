/*
 * Holds one TextView reference for a title row, passed in by the generated subclass, with no
 * bindable variables and no observed fields.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a title row whose text view shows the subtitle.
 */
public abstract class LayoutTitleWithSubtitleRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    public LayoutTitleWithSubtitleRowBinding(DataBindingComponent _bindingComponent, View _root, TextView title) {
        super((Object) _bindingComponent, _root, 0);
        this.title = title;
    }
}
