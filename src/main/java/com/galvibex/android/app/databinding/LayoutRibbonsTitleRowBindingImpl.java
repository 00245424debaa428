/*
 * Completes the section title row binding with a rebind flag and a single stored variable.
 * setVariable keeps the item view under id 6, invalidateAll sets the flag and requests a rebind,
 * and executeBindings clears the flag without touching any of the eight views.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for a section title row. Variable id 6 (the item view) is its only accepted variable;
 * id 4 (the row's data) is accepted and unused.
 */
public class LayoutRibbonsTitleRowBindingImpl extends LayoutRibbonsTitleRowBinding {

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending rebind; executeBindings reads no individual bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every other id, 4 included, returns false and is ignored. A value that is not a View
        // throws ClassCastException, and null is stored as is. No rebind is requested after
        // storing, and executeBindings never reads mItemView.
        if (6 == variableId) {
            mItemView = (View) variable;
            return true;
        }
        return false;
    }

    public LayoutRibbonsTitleRowBindingImpl(DataBindingComponent bindingComponent, View root, ImageView questionBtn,
            TextView titleText, LinearLayout container, ImageView ribbonImage, FrameLayout adsRemovedLayout,
            TextView adsRemovedTimeText, FrameLayout adsRemovedTimeLayout, TextView adsRemovedText) {
        super(bindingComponent, root, questionBtn, titleText, container, ribbonImage, adsRemovedLayout,
                adsRemovedTimeText, adsRemovedTimeLayout, adsRemovedText);
    }
}
