/*
 * Minimal binding with no views or variables. The constructor forwards its arguments,
 * invalidateAll sets bit 0 and asks for a rebind, and executeBindings clears the flags.
 * hasPendingBindings therefore turns true after invalidateAll and false again after
 * executeBindings.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class FragmentTestBindingImpl extends FragmentTestBinding  {

    public FragmentTestBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // localFieldCount comes from the caller; onFieldChange returns false for every field
        // whatever that count is.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets.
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
        // This layout has no variables; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is touched; only the flag is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Pending-rebind bits; zero when nothing is pending.
    public long mDirtyFlags;
}
