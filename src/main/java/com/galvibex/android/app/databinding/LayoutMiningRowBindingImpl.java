/*
 * Concrete binding for the mining event row, holding only a dirty flag. invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without touching
 * the nine views.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutMiningRowBindingImpl extends LayoutMiningRowBinding  {

    /**
     * 0x1 marks a pending full rebind; 0 means the row is up to date.
     */
    public long mDirtyFlags;

    public LayoutMiningRowBindingImpl(DataBindingComponent bindingComponent, View root,
            android.widget.ImageView image,
            android.widget.TextView title,
            androidx.cardview.widget.CardView card,
            com.galvibex.android.app.view.button.ButtonView actionButton,
            android.widget.TextView prizePoolAmount,
            android.widget.ImageView prizePoolImage,
            android.widget.TextView timeText,
            android.widget.TextView codeEntryBadge,
            android.widget.TextView upgradeBadge) {
        // Arguments go up by position, and several share the TextView type. Swapping two of them
        // would still compile but would bind the wrong views.
        super(bindingComponent, root, image, title, card, actionButton, prizePoolAmount, prizePoolImage, timeText, codeEntryBadge, upgradeBadge);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the flag is set, so hasPendingBindings reports true until the rebind
        // runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this row, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
