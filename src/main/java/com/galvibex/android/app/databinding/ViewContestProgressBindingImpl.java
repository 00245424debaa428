/*
 * Provides the concrete binding for view_contest_progress, where the only state is a dirty flag
 * set by invalidateAll and cleared by executeBindings, so a rebind changes no view.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * No variables or expressions exist, so a rebind leaves the views untouched.
 */
public class ViewContestProgressBindingImpl extends ViewContestProgressBinding  {

    public long mDirtyFlags;

    public ViewContestProgressBindingImpl(DataBindingComponent bindingComponent, View root,
            android.widget.TextView ticketsText, android.widget.TextView minimalTicketsText, android.widget.ProgressBar progressBar) {
        super(bindingComponent, root, ticketsText, minimalTicketsText, progressBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit and schedules a rebind. hasPendingBindings stays true
                // until that rebind clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // never sees a half-finished update.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a rebind does here. The texts and progress bar keep
            // whatever values callers gave them.
            mDirtyFlags = 0;
        }
    }
}
