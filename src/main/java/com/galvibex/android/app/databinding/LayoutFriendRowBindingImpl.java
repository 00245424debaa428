/*
 * Concrete friend-row binding with no expressions to evaluate: invalidateAll sets the single dirty
 * bit and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, each
 * under the instance lock.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutFriendRowBindingImpl extends LayoutFriendRowBinding  {

    /**
     * 0 when clean, 0x1 after invalidateAll.
     */
    public long mDirtyFlags;

    public LayoutFriendRowBindingImpl(DataBindingComponent bindingComponent, View root,
            com.galvibex.android.app.view.BezelImageView avatar,
            android.widget.TextView nameText,
            android.widget.TextView nicknameText) {
        super(bindingComponent, root, avatar, nameText, nicknameText);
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
        // Reports every variable id as set while discarding the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
