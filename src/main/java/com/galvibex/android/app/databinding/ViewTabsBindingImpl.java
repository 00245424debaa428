/*
 * Concrete binding for the single tabsLayout; unlike the other bindings here, it has no view-id
 * table. It keeps only a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewTabsBindingImpl extends ViewTabsBinding  {

    /**
     * This field is guarded by this: 0 means up to date, and 0x1 means a full rebind was
     * requested.
     */
    public long mDirtyFlags;

    public ViewTabsBindingImpl(DataBindingComponent bindingComponent, View root,
            LinearLayout tabsLayout) {
        super(bindingComponent, root, tabsLayout);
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
        // No observable fields exist, so changes are never reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
