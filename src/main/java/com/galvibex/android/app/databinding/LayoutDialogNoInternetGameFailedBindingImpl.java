/*
 * Concrete no-internet dialog binding with no work in its bind cycle: invalidateAll marks it dirty
 * and asks the runtime for a rebind, executeBindings only clears the mark, and hasPendingBindings
 * reports whether a mark is still set between the two.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.view.MissionDifficultyView;
import com.galvibex.android.app.view.button.ButtonView;

/**
 * No view id map and no binding expressions. The views are passed in directly.
 */
public class LayoutDialogNoInternetGameFailedBindingImpl extends LayoutDialogNoInternetGameFailedBinding {

    /**
     * Holds 0 when clean and 0x1 after invalidateAll; every read and write sits inside
     * synchronized(this), so an invalidate on one thread and a rebind on another see one
     * consistent value.
     */
    public long mDirtyFlags;


    public LayoutDialogNoInternetGameFailedBindingImpl(DataBindingComponent bindingComponent, View root,
                                                       MissionDifficultyView difficulty, ButtonView reloadButton) {
        super(bindingComponent, root, difficulty, reloadButton);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // The bit is set before requestRebind, so the scheduled pass finds pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and drops the value; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
