/*
 * Supplies the rebind hooks for the wheel spots binding with a one-bit dirty field. invalidateAll
 * sets the bit and requests a rebind, hasPendingBindings tests it, and executeBindings clears it
 * without touching pielLayout.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * dirtyFlags is declared after the methods that use it; Java allows this for instance fields read
 * inside methods.
 */
public class ViewPielBindingImpl extends ViewPielBinding  {

    public ViewPielBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, android.widget.FrameLayout pielLayout) {
        super(bindingComponent, root, pielLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Raised under the lock that hasPendingBindings and executeBindings also take.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, which here can only be 0x1, means a rebind is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for any id, though nothing is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bit completes the rebind; no view changes.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
