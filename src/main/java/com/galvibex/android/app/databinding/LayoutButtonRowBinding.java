/*
 * Holds the single button of a button row and a bindable row View; the button is fixed at
 * construction, while mRowView is set later through setVariable.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.button.ButtonView;

public abstract class LayoutButtonRowBinding extends ViewDataBinding {

    @NonNull
    public final ButtonView button;

    /**
     * Null until setVariable receives id 6.
     */
    @Bindable
    public View mRowView;

    public LayoutButtonRowBinding(DataBindingComponent _bindingComponent,
                                  View _root,
                                  ButtonView _button) {
        super(
                (Object) _bindingComponent,
                _root,
                0);

        this.button = _button;
    }

}
