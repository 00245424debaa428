/*
 * Supplies the rebind bookkeeping for the quest progress row and leaves its five views for callers
 * to set: invalidateAll raises a dirty flag and requests a rebind, executeBindings only clears it,
 * and variables and field changes are always refused.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_quest_progress_row; it runs no binding expressions.
 */
public class LayoutQuestProgressRowBindingImpl extends LayoutQuestProgressRowBinding {

    /**
     * Zero means nothing is pending; 0x1 is the only other value, written by invalidateAll, and
     * each access in this class holds this object's monitor.
     */
    public long mDirtyFlags;

    public LayoutQuestProgressRowBindingImpl(DataBindingComponent bindingComponent, View root, android.widget.ImageView imgQuest1, android.widget.ImageView imgQuest2, android.widget.ImageView imgQuest3, android.widget.TextView timer, android.widget.TextView txtTickets) {
        super(bindingComponent, root, imgQuest1, imgQuest2, imgQuest3, timer, txtTickets);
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
