/*
 * Concrete storage dialog binding whose only state is a dirty flag guarded by the instance lock.
 * invalidateAll raises it and schedules a rebind, executeBindings lowers it without touching any
 * view, and hasPendingBindings reports whether it is up; setVariable and onFieldChange store and
 * observe nothing.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentDialogUpgradeMiningStorageCapacityBindingImpl extends FragmentDialogUpgradeMiningStorageCapacityBinding  {

    /**
     * Pending-rebind bits: 0 means clean, any nonzero value means a rebind is due.
     */
    public long mDirtyFlags;

    public FragmentDialogUpgradeMiningStorageCapacityBindingImpl(DataBindingComponent bindingComponent, View root,
            com.galvibex.android.app.view.button.ButtonView upgradeBtn,
            android.widget.ImageView closeBtn,
            android.widget.ProgressBar storageProgress,
            android.widget.TextView maxMiningCapacity,
            android.widget.TextView actualMiningCapacity,
            android.widget.ImageView actualMiningCapacityIcon,
            android.widget.ImageView maxMiningCapacityIcon,
            android.widget.ImageView upgradeIcon,
            android.widget.TextView upgradeCurrency,
            android.widget.TextView upgradeText,
            com.galvibex.android.app.view.UserBalanceActionBar balanceView) {
        super(bindingComponent, root, upgradeBtn, closeBtn, storageProgress, maxMiningCapacity, actualMiningCapacity, actualMiningCapacityIcon, maxMiningCapacityIcon, upgradeIcon, upgradeCurrency, upgradeText, balanceView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind, so a hasPendingBindings call made right after
                // invalidating already returns true.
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
        // Returns true for any id and value while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
