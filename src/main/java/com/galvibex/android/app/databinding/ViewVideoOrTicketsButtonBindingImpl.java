/*
 * Concrete binding for a layout with one ButtonView, which is passed straight to the superclass.
 * Its only state is the dirtyFlags field: invalidateAll sets it to 0x1, executeBindings clears it,
 * and hasPendingBindings reads it, each under synchronized(this).
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Binding of the video-or-tickets button; the layout declares no variables, so nothing is bound.
 */
public class ViewVideoOrTicketsButtonBindingImpl extends ViewVideoOrTicketsButtonBinding {

    public ViewVideoOrTicketsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            com.galvibex.android.app.view.button.ButtonView button) {
        super(bindingComponent, root, button);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, telling callers that the variable was not used.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag. No view is written, so a rebind changes nothing on the button.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
