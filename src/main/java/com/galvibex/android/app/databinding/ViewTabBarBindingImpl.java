/*
 * Concrete tab bar binding that forwards the seven view references to its parent and keeps a
 * one-bit dirty state. No variables or observable fields are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear that state. setVariable and
 * onFieldChange do nothing beyond returning fixed results.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.CustomTabView;

public class ViewTabBarBindingImpl extends ViewTabBarBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order listed here, starting at 1 with the bubble container before the
        // bubble text. This differs from the constructor's parameter order.
        sViewsWithIds.put(R.id.freeSpinsBubbleContainer, 1);
        sViewsWithIds.put(R.id.freeSpinsBubble, 2);
        sViewsWithIds.put(R.id.shop, 3);
        sViewsWithIds.put(R.id.spin, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.luckyGame, 6);
        sViewsWithIds.put(R.id.withdraw, 7);
    }
    public long mDirtyFlags;

    public ViewTabBarBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView freeSpinsBubble, FrameLayout freeSpinsBubbleContainer, CustomTabView shop,
            CustomTabView spin, CustomTabView play, CustomTabView luckyGame, CustomTabView withdraw) {
        // Arguments are passed through in the parent's parameter order.
        super(bindingComponent, root, freeSpinsBubble, freeSpinsBubbleContainer, shop, spin, play,
                luckyGame, withdraw);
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
            // Any nonzero flag means a rebind is pending, which is the case after invalidateAll
            // and before executeBindings.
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
