/*
 * Concrete binding for the mining rate row. Its whole state is a dirty flag that invalidateAll
 * sets and executeBindings clears, and no view is written during a rebind.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutMiningRateRowBindingImpl extends LayoutMiningRateRowBinding  {

    /**
     * 0x1 is the one pending-rebind bit.
     */
    public long mDirtyFlags;

    public LayoutMiningRateRowBindingImpl(DataBindingComponent bindingComponent, View root,
            android.widget.TextView miningRateText,
            android.widget.ImageView miningRateIcon) {
        super(bindingComponent, root, miningRateText, miningRateIcon);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduled after the flag is raised, so the flag stays set until executeBindings clears
        // it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that invalidateAll and executeBindings also hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the row has no observed fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
