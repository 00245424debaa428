/*
 * Implements the button row binding with nothing bound to views: setVariable stores a View for id
 * 6, accepts a Boolean for id 4 without keeping it, and rejects other ids with false.
 * executeBindings only clears the mask that invalidateAll sets to 0x4.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.view.button.ButtonView;

public class LayoutButtonRowBindingImpl extends LayoutButtonRowBinding {

    public long mDirtyFlags;


    public LayoutButtonRowBindingImpl(DataBindingComponent bindingComponent, View root,
                                      ButtonView button) {
        super(bindingComponent, root, button);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        if (4 == variableId) {
            // the flag is accepted but not bound to any view
            Boolean showArrow = (Boolean) variable;
            return true;
        }
        if (6 == variableId) {
            // No flag is set and no rebind requested, because no view depends on this value.
            this.mRowView = (View) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
