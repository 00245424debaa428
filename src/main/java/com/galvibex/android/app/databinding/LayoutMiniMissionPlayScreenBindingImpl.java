/*
 * Concrete binding for the mini-mission panel. Its only state is a dirty flag that invalidateAll
 * sets and executeBindings clears, because no view is written from an expression.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_mini_mission_play_screen; it runs no binding expressions.
 */
public class LayoutMiniMissionPlayScreenBindingImpl extends LayoutMiniMissionPlayScreenBinding {

    /**
     * 0 means nothing is pending; 0x1 is the single full-rebind bit.
     */
    public long mDirtyFlags;

    public LayoutMiniMissionPlayScreenBindingImpl(DataBindingComponent bindingComponent, View root, android.widget.ImageView image, android.widget.FrameLayout miniMissionProgressLayout, android.widget.TextView name, android.widget.TextView tickets) {
        super(bindingComponent, root, image, miniMissionProgressLayout, name, tickets);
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
        // Requested after the flag is set, so hasPendingBindings stays true until the scheduled
        // executeBindings clears it.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so any id gets false.
        return false;
    }
}
