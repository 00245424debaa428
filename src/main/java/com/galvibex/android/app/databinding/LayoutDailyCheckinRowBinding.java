/*
 * Holds the top and bottom connector lines of one daily check-in row plus a bindable row View.
 * Both lines are plain Views fixed at construction; only mRowView changes later, through
 * setVariable.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDailyCheckinRowBinding extends ViewDataBinding {

    @NonNull
    public final View topLine;

    @NonNull
    public final View bottomLine;

    /**
     * Null until set with id 6.
     */
    @Bindable
    public View mRowView;

    public LayoutDailyCheckinRowBinding(DataBindingComponent _bindingComponent,
                                        View _root,
                                        View _topLine,
                                        View _bottomLine) {
        super(
                (Object) _bindingComponent,
                _root,
                0);

        this.topLine = _topLine;
        this.bottomLine = _bottomLine;
    }

}
