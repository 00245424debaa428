/*
 * Implements the daily check-in row binding, which evaluates no expressions: setVariable keeps a
 * View for id 6, accepts a DailyCheckinDay for id 4 without storing it, and returns false
 * otherwise. executeBindings only clears the dirty mask.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.model.DailyCheckinDay;

public class LayoutDailyCheckinRowBindingImpl extends LayoutDailyCheckinRowBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        // Lists six view ids with slot numbers 1 to 6, though only the two line views reach this
        // binding through its constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.priceIcon, 1);
        viewIdMap.put(R.id.priceText, 2);
        viewIdMap.put(R.id.boxImage, 3);
        viewIdMap.put(R.id.topLine, 4);
        viewIdMap.put(R.id.bottomLine, 5);
        viewIdMap.put(R.id.streakDay, 6);
    }


    public LayoutDailyCheckinRowBindingImpl(DataBindingComponent bindingComponent, View root,
                                            View topLine,
                                            View bottomLine) {
        super(bindingComponent, root, topLine, bottomLine);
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
                // Sets 0x4 so hasPendingBindings reports true until the next executeBindings pass
                // clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        if (4 == variableId) {
            // the day is accepted but not bound to any view
            DailyCheckinDay day = (DailyCheckinDay) variable;
            return true;
        }
        if (6 == variableId) {
            // Stored without a rebind request, since no view reads it.
            mRowView = (View) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
