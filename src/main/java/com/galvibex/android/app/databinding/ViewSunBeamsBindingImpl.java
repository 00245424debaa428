/*
 * Concrete binding for view_sun_beams with no variables or expressions. The single dirty bit in
 * mDirtyFlags is set by invalidateAll, read by hasPendingBindings and reset by executeBindings,
 * each inside a lock on this instance.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;

public class ViewSunBeamsBindingImpl extends ViewSunBeamsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This is the same id-to-slot table as the view_sun_beams2 binding, with big at 1 and
        // small at 2.
        sViewsWithIds.put(R.id.big, 1);
        sViewsWithIds.put(R.id.small, 2);
    }
    public long mDirtyFlags;

    public ViewSunBeamsBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView bigImage, ImageView smallImage) {
        super(bindingComponent, root, bigImage, smallImage);
    }

    @Override
    public final void invalidateAll() {
        // Locking on this keeps the flag write visible to a thread that later calls
        // hasPendingBindings or executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This is called outside the lock, and the base class schedules the pass that ends in
        // executeBindings.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
