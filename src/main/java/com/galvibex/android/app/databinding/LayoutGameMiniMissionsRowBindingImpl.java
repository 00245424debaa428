/*
 * Concrete mini-missions row binding with no expressions. invalidateAll sets a dirty bit and
 * requests a rebind, executeBindings clears the bit, and hasPendingBindings reports it, all
 * synchronized on the instance.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_game_mini_missions_row; it runs no binding expressions.
 */
public class LayoutGameMiniMissionsRowBindingImpl extends LayoutGameMiniMissionsRowBinding {

    /**
     * Only 0x1 is ever written; any nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;

    public LayoutGameMiniMissionsRowBindingImpl(DataBindingComponent bindingComponent, View root, android.widget.ImageView image, android.widget.FrameLayout miniMissionProgressLayout, android.widget.TextView missionText, android.widget.TextView name, android.view.View newTag, android.widget.TextView tickets, android.widget.ImageView ticketsIcon) {
        super(bindingComponent, root, image, miniMissionProgressLayout, missionText, name, newTag, tickets, ticketsIcon);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the rebind is scheduled while the lock is not
        // held.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every set request is refused with false.
        return false;
    }
}
