/*
 * Concrete in-app message binding that tracks one dirty bit. invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 * Every read and write of the flag happens under the instance lock, so threads calling these
 * methods see a consistent value.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * No variables or expressions exist, so a rebind leaves the views untouched.
 */
public class FragmentDialogInAppMessageBindingImpl extends FragmentDialogInAppMessageBinding  {

    /**
     * 0 means nothing is pending; 0x1L is the only other value assigned here.
     */
    public long mDirtyFlags;

    public FragmentDialogInAppMessageBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView closeBtn, TextView titleText, TextView messageText, TextView copyButton, TextView actionButton) {
        super(bindingComponent, root, closeBtn, titleText, messageText, copyButton, actionButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
