/*
 * Holds a title row's question button and TitleView, with public bindable mTitle and mView for a
 * subclass to fill; the constructor stores both views and registers no observed fields.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvibex.android.app.view.common.TitleView;

/**
 * Base for a title row with a question icon beside the TitleView.
 */
public abstract class LayoutTitleWithQuestionIconRowBinding extends ViewDataBinding {

    /**
     * A plain public field, so a direct write does not by itself refresh any view.
     */
    @Bindable
    public String mTitle;

    @Bindable
    public View mView;

    @NonNull
    public final ImageView questionBtn;

    @NonNull
    public final TitleView titleView;

    public LayoutTitleWithQuestionIconRowBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView questionBtn, TitleView titleView) {
        super((Object) _bindingComponent, _root, 0);
        this.questionBtn = questionBtn;
        this.titleView = titleView;
    }
}
