/*
 * Keeps one dirty flag for the out-of-lives binding: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it without changing any view.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class FragmentDialogOutOfLivesBindingImpl extends FragmentDialogOutOfLivesBinding {

    /**
     * This class only stores 0 (bound) or 0x1 (rebind due) here, always under this object's lock.
     */
    public long mDirtyFlags;

    public FragmentDialogOutOfLivesBindingImpl(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the base class then schedules executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // False reports that no variable id is accepted.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
