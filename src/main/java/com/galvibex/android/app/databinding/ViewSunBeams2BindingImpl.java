/*
 * Concrete binding for view_sun_beams2 that only keeps track of whether a rebind is pending.
 * invalidateAll raises one dirty bit and requests a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reads it under the same lock.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;

public class ViewSunBeams2BindingImpl extends ViewSunBeams2Binding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the big and small view ids to slots 1 and 2.
        sViewsWithIds.put(R.id.big, 1);
        sViewsWithIds.put(R.id.small, 2);
    }
    /**
     * Only bit 0x1 is ever set, so any nonzero value means a pass is pending.
     */
    public long mDirtyFlags;

    public ViewSunBeams2BindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView bigImage, ImageView smallImage) {
        super(bindingComponent, root, bigImage, smallImage);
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
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
