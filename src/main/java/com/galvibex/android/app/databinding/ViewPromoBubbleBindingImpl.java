/*
 * Provides the concrete promo bubble binding. Its constructor forwards the component, root and
 * caller-chosen local field count unchanged, and the static table gives four child ids slots 1 to
 * 4 while no view fields are held. A single dirty long guarded by the instance lock starts at
 * zero, is set to 0x1 by invalidateAll and is cleared by executeBindings.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class ViewPromoBubbleBindingImpl extends ViewPromoBubbleBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray viewIdsHelper = new android.util.SparseIntArray();
        viewIdsHelper.put(R.id.promoBubbleImage, 1);
        viewIdsHelper.put(R.id.promoBubbleText, 2);
        viewIdsHelper.put(R.id.discountBadge, 3);
        viewIdsHelper.put(R.id.discountBadgeText, 4);
        sViewsWithIds = viewIdsHelper;
    }

    public ViewPromoBubbleBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        // The caller decides how many observable field slots the base class reserves, and
        // onFieldChange below ignores all of them by returning false.
        super(bindingComponent, root, localFieldCount);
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
