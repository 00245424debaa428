/*
 * Concrete binding whose only state is a dirty-flag word guarded by the object's monitor:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * is true between the two.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * No binding expressions: executeBindings only clears the dirty flags.
 */
public class BottomSheetWithListBindingImpl extends BottomSheetWithListBinding {

    /**
     * 0 means no rebind is pending; the only other value set here is 1.
     */
    public long mDirtyFlags;

    public BottomSheetWithListBindingImpl(DataBindingComponent bindingComponent, View root, UserBalanceActionBar sheetView, RecyclerView recyclerView, UserBalanceActionBar bottomNavigationView, RecyclerView rvContent) {
        super(bindingComponent, root, sheetView, recyclerView, bottomNavigationView, rvContent);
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
        // Returns false for every id, since no variable is handled here.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change never triggers a rebind.
        return false;
    }
}
