/*
 * Concrete binding for the shop items row, holding one RecyclerView. It accepts only variable id
 * 6, which it stores as mItemView, and tracks pending work in a dirty mask that invalidateAll sets
 * to 0x2 and executeBindings clears without updating views.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.R;

public class LayoutItemsInShopRowBindingImpl extends LayoutItemsInShopRowBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Only the RecyclerView appears in the slot table, at slot 1.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x2, overwriting any earlier bits, before a rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 6 sets the parent's mItemView, and a value that is not a View throws
        // ClassCastException; any other id returns false.
        if (6 == variableId) {
            mItemView = (View) variable;
            return true;
        }
        return false;
    }

    public LayoutItemsInShopRowBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, recyclerView);
    }
}
