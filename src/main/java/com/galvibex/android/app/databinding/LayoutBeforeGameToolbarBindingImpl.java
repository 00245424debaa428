/*
 * Implements the pre-game toolbar binding, which has no variables and no bound expressions. The
 * dirty mask only tracks whether a rebind is pending: invalidateAll sets it to 0x1,
 * executeBindings clears it, and setVariable accepts any id.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;

public class LayoutBeforeGameToolbarBindingImpl extends LayoutBeforeGameToolbarBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.closeBtn, 1);
        viewIdMap.put(R.id.missionCompleteLayout, 2);
    }


    public LayoutBeforeGameToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
                                              ImageView closeButton,
                                              LinearLayout missionCompleteLayout) {
        super(bindingComponent, root, closeButton, missionCompleteLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this binding uses; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value without storing anything, so callers never see a
        // rejected variable here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
