/*
 * Finishes the spacer row binding: setVariable keeps the item view under id 6, and the dirty flag
 * set by invalidateAll is cleared by executeBindings, which leaves the SpaceView as it is.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.view.common.SpaceView;

/**
 * Binding for a spacer row. Variable id 6 (the item view) is its only accepted variable.
 */
public class LayoutSpaceRowBindingImpl extends LayoutSpaceRowBinding {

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
        // Only id 6 is stored and reported as handled; the cast throws for a non-View value, and
        // executeBindings never reads the stored view, so no rebind is requested here.
        if (6 == variableId) {
            mItemView = (View) variable;
            return true;
        }
        return false;
    }

    public LayoutSpaceRowBindingImpl(DataBindingComponent bindingComponent, View root, SpaceView space) {
        super(bindingComponent, root, space);
    }
}
