/*
 * Concrete binding for view_tab whose only state is the dirty flag; it binds no values into the
 * container or text views. A call to invalidateAll marks the flag and requests a rebind, and
 * executeBindings simply clears it.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;

public class ViewTabBindingImpl extends ViewTabBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text view has an entry, at slot 1; the container has none in this table.
        sViewsWithIds.put(R.id.text, 1);
    }
    public long mDirtyFlags;

    public ViewTabBindingImpl(DataBindingComponent bindingComponent, View root,
            FrameLayout container, TextView text) {
        super(bindingComponent, root, container, text);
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
                // Returns true between invalidateAll and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is answered with true, and nothing is kept.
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
