/*
 * Forwards the first-cash dialog's views to its superclass and keeps one dirty flag for the rebind
 * cycle: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it. The id
 * table gives title, description and keepPlayingButton indexes 1 to 3.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.button.ButtonView;

public class FragmentDialogFirstCashBindingImpl extends FragmentDialogFirstCashBinding {

    /**
     * Default 0 means no pending bindings until invalidateAll runs; guarded by this object's lock.
     */
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.keepPlayingButton, 3);
    }

    public FragmentDialogFirstCashBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView descriptionView, ButtonView keepPlayingButton, TextView titleView) {
        // Passes description, button and title in the superclass parameter order.
        super(bindingComponent, root, descriptionView, keepPlayingButton, titleView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
