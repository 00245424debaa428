/*
 * Holds the title row's TitleView plus two public bindable fields, a title string and a view, for
 * a subclass to fill.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.common.TitleView;

/**
 * Base for a title row: one TitleView that shows mTitle.
 */
public abstract class LayoutTitleRowBinding extends ViewDataBinding {

    @Bindable
    public String mTitle;

    @Bindable
    public View mView;

    @NonNull
    public final TitleView titleView;

    public LayoutTitleRowBinding(DataBindingComponent _bindingComponent, View _root, TitleView titleView) {
        // Assigning mTitle or mView is a plain field write and by itself triggers no rebind.
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
