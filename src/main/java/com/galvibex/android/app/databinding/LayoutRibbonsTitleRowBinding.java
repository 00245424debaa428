/*
 * Keeps references to the eight views of a section title row, among them a ribbon image, a
 * question button and the ads-removed notice with its time text, plus a bindable mItemView that
 * the subclass fills from variable id 6. The constructor stores each view in the field of the same
 * name and registers no observed fields.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a section title row with its ribbon and the ads-removed notice.
 */
public abstract class LayoutRibbonsTitleRowBinding extends ViewDataBinding {

    /**
     * Public and written directly by the subclass's setVariable; a plain field write, so changing
     * it does not by itself update any view.
     */
    @Bindable
    public View mItemView;

    @NonNull public final ImageView questionBtn;
    @NonNull public final TextView titleText;
    @NonNull public final LinearLayout container;
    @NonNull public final ImageView ribbonImage;
    @NonNull public final FrameLayout adsRemovedLayout;
    @NonNull public final TextView adsRemovedTimeText;
    @NonNull public final FrameLayout adsRemovedTimeLayout;
    @NonNull public final TextView adsRemovedText;

    public LayoutRibbonsTitleRowBinding(DataBindingComponent _bindingComponent, View _root, ImageView questionBtn,
            TextView titleText, LinearLayout container, ImageView ribbonImage, FrameLayout adsRemovedLayout,
            TextView adsRemovedTimeText, FrameLayout adsRemovedTimeLayout, TextView adsRemovedText) {
        super((Object) _bindingComponent, _root, 0);
        this.questionBtn = questionBtn;
        this.titleText = titleText;
        this.container = container;
        this.ribbonImage = ribbonImage;
        this.adsRemovedLayout = adsRemovedLayout;
        this.adsRemovedTimeText = adsRemovedTimeText;
        this.adsRemovedTimeLayout = adsRemovedTimeLayout;
        this.adsRemovedText = adsRemovedText;
    }
}
