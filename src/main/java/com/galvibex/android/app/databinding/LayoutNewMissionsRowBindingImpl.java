/*
 * Tracks only whether a rebind is pending for a row that holds the timer text view: invalidateAll
 * marks it dirty and asks for a rebind, executeBindings clears the mark without touching any view,
 * and every variable id is refused.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_new_missions_row; it runs no binding expressions.
 */
public class LayoutNewMissionsRowBindingImpl extends LayoutNewMissionsRowBinding {

    /**
     * Nonzero means a rebind is pending; within this class it is read and written only under this
     * object's lock.
     */
    public long mDirtyFlags;

    public LayoutNewMissionsRowBindingImpl(DataBindingComponent bindingComponent, View root, android.widget.TextView timer) {
        super(bindingComponent, root, timer);
    }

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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
