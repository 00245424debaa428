/*
 * Concrete draw-row binding. The eight views pass straight to the base, and its only state is a
 * dirty bit, guarded by the instance lock, that invalidateAll raises and executeBindings lowers.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;


/**
 * No binding expressions: executeBindings only clears the dirty flags.
 */
public class LayoutDrawRowBindingImpl extends LayoutDrawRowBinding {

    public long mDirtyFlags;

    public LayoutDrawRowBindingImpl(DataBindingComponent bindingComponent, View root, ImageView image, ImageView currencyIcon, TextView prizePool, TextView timeLeft, ImageView lockedIcon, TextView participatingBadge, CardView card, ImageView actionButton) {
        super(bindingComponent, root, image, currencyIcon, prizePool, timeLeft, lockedIcon, participatingBadge, card, actionButton);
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
            // Reports pending work only while the bit from invalidateAll has not yet been cleared
            // by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the synchronized block ends, so the lock is no longer held when
        // the rebind is scheduled.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is rejected; nothing can be bound through setVariable.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
