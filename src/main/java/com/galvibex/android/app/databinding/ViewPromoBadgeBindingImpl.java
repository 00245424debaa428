/*
 * Provides the concrete badge binding, whose constructor forwards the already located text view to
 * the base class. The static table gives the badge id slot 1. State is one dirty long under the
 * instance lock: zero after construction, 0x1 after invalidateAll, and zero again once
 * executeBindings runs, which sets no view property.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class ViewPromoBadgeBindingImpl extends ViewPromoBadgeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray viewIdsHelper = new android.util.SparseIntArray();
        viewIdsHelper.put(R.id.promoBadge, 1);
        sViewsWithIds = viewIdsHelper;
    }

    public ViewPromoBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, android.widget.TextView promoBadge) {
        super(bindingComponent, root, promoBadge);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    /**
     * Because this always returns false, a change to observed data never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
