/*
 * Gives the quest row the minimal dirty-flag cycle ViewDataBinding requires: invalidateAll marks
 * it dirty and schedules a rebind, executeBindings clears the mark without writing to any view,
 * and setVariable and onFieldChange reject everything.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for layout_quest_row; it runs no binding expressions.
 */
public class LayoutQuestRowBindingImpl extends LayoutQuestRowBinding {

    /**
     * Holds 0x1 after invalidateAll and 0 after executeBindings; hasPendingBindings reports
     * whether it is nonzero.
     */
    public long mDirtyFlags;

    public LayoutQuestRowBindingImpl(DataBindingComponent bindingComponent, View root, androidx.cardview.widget.CardView card, android.widget.ImageView image, android.view.View imgPlay, android.widget.ImageView imgRewardType, android.widget.TextView txtGameTitle, android.widget.TextView txtQuestName, android.widget.TextView txtTickets) {
        super(bindingComponent, root, card, image, imgPlay, imgRewardType, txtGameTitle, txtQuestName, txtTickets);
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
        // Returning false tells the caller that no variable id belongs to this layout.
        return false;
    }
}
