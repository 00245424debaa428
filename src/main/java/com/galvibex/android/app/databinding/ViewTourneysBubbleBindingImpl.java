/*
 * Concrete binding for the tourneys bubble that passes bubbleLayout to its parent and tracks only
 * a dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;

public class ViewTourneysBubbleBindingImpl extends ViewTourneysBubbleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The table lists the bubble image and lock ids at slots 1 and 2. Neither of them is a
        // field of this binding, and bubbleLayout has no entry.
        sViewsWithIds.put(R.id.tourneysBubbleImage, 1);
        sViewsWithIds.put(R.id.tourneysBubbleLock, 2);
    }
    public long mDirtyFlags;

    public ViewTourneysBubbleBindingImpl(DataBindingComponent bindingComponent, View root,
            FrameLayout bubbleLayout) {
        super(bindingComponent, root, bubbleLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is checked under the same lock that invalidateAll and executeBindings use.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
