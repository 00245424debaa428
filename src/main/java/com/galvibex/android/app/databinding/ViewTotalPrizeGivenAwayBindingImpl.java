/*
 * Concrete binding for the money text view that binds no data. It carries a one-bit dirty state:
 * invalidateAll sets it and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is set.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;

public class ViewTotalPrizeGivenAwayBindingImpl extends ViewTotalPrizeGivenAwayBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The money view takes slot 1.
        sViewsWithIds.put(R.id.money, 1);
    }
    public long mDirtyFlags;

    public ViewTotalPrizeGivenAwayBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView money) {
        super(bindingComponent, root, money);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 rather than OR-ing it in is enough because it is the only bit
                // used.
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
        // Every id is reported as set, and nothing is stored.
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
