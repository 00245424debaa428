/*
 * Concrete binding for the last-winners row that maps four views to slots and forwards the five
 * constructor views to its parent. It has no variables or observed fields; its only state is a
 * dirty mask that invalidateAll sets to 0x1 and executeBindings resets to zero without touching
 * views.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;

public class LayoutLastWinnersBindingImpl extends LayoutLastWinnersBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 4 cover the avatar, name, prize and time views; the container has no entry.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.winnerName, 2);
        sViewsWithIds.put(R.id.prize, 3);
        sViewsWithIds.put(R.id.time, 4);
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
                // Sets the mask to exactly 0x1, so hasPendingBindings returns true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        return true;
    }

    public LayoutLastWinnersBindingImpl(DataBindingComponent bindingComponent, View root, BezelImageView avatar,
            TextView winnerName, TextView prize, TextView time, LinearLayout container) {
        super(bindingComponent, root, avatar, winnerName, prize, time, container);
    }
}
