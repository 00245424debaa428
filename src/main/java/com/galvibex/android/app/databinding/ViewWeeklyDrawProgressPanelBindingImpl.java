/*
 * Concrete weekly draw panel binding whose only state is mDirtyFlags. invalidateAll sets it to 0x1
 * and requests a rebind, and hasPendingBindings reads it. Every access happens inside
 * synchronized(this).
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;


/**
 * No binding expressions: executeBindings only clears the dirty flags.
 */
public class ViewWeeklyDrawProgressPanelBindingImpl extends ViewWeeklyDrawProgressPanelBinding {

    public long mDirtyFlags;

    public ViewWeeklyDrawProgressPanelBindingImpl(DataBindingComponent bindingComponent, View root, TextView keepCollecting) {
        super(bindingComponent, root, keepCollecting);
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
            // The comparison runs inside the lock, so it sees the latest value written by
            // invalidateAll or executeBindings on another thread.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, because there is no variable to accept.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
