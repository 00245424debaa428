/*
 * Concrete binding for a layout holding one stripe title TextView; it binds no variables, so its
 * only state is a dirty flag. invalidateAll sets the flag and asks the base class for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;

public class ViewStripeTitleMatch3BindingImpl extends ViewStripeTitleMatch3Binding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids; values are slot indexes counted from 1.
        sViewsWithIds.put(R.id.stripeTitleText, 1);
    }
    public long mDirtyFlags;

    public ViewStripeTitleMatch3BindingImpl(DataBindingComponent bindingComponent, View root,
            TextView stripeTitleText) {
        super(bindingComponent, root, stripeTitleText);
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
        // Nothing is stored, and every variable id is reported as accepted.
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
