/*
 * Concrete binding for the multiplier sheet, whose only state is a dirty-flag word shared by its
 * rebind methods. invalidateAll marks the flags dirty and asks the library to schedule a rebind,
 * executeBindings clears them, and hasPendingBindings reports whether that clear has happened yet.
 * All three read or write the flags while holding the instance lock.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.view.LoadingView;
import com.galvibex.android.app.view.UserBalanceActionBar;

/**
 * Forwards every view to the abstract binding and adds only the bookkeeping the data-binding
 * lifecycle requires.
 */
public class BottomSheetMultiplierBindingImpl extends BottomSheetMultiplierBinding {

    /**
     * Only bit 0x1 is ever set. For example, after invalidateAll the value is 1 and
     * hasPendingBindings is true until executeBindings resets it to 0.
     */
    public long mDirtyFlags;

    public BottomSheetMultiplierBindingImpl(DataBindingComponent bindingComponent, View root, LoadingView loadingView,
                                            RecyclerView levelsList, UserBalanceActionBar header, RecyclerView recyclerView) {
        super(bindingComponent, root, loadingView, levelsList, header, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so executing bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, once the flag is set, so the scheduled rebind finds
        // the binding marked dirty.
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
        // Accepts no variables: every id returns false, which tells the caller that the variable
        // was not handled.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change report never asks for a rebind.
        return false;
    }
}
