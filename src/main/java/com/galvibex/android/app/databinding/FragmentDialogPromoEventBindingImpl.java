/*
 * Minimal binding for the promo event dialog: one dirty flag marks a pending rebind; invalidateAll
 * sets it and executeBindings clears it, and no views are changed.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;


/**
 * No binding expressions: executeBindings only clears the dirty flags.
 */
public class FragmentDialogPromoEventBindingImpl extends FragmentDialogPromoEventBinding {

    /**
     * Holds 0 when bound and 0x1 after invalidateAll; it is read and written only under this
     * object's lock.
     */
    public long mDirtyFlags;

    public FragmentDialogPromoEventBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout closeArea, NestedScrollView contentLayout) {
        super(bindingComponent, root, closeArea, contentLayout);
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
        // Requested after the lock is released; the base class later calls executeBindings.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // False means that no variable id is accepted.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
