/*
 * Provides the concrete binding for a prize progression item. Its constructor receives nine views
 * already located, seven image views, a frame layout and a text view, and passes them to the base
 * class in parameter order. The static table numbers eleven child ids from 1 to 11. Dirty state is
 * a single long under the instance lock: zero after construction, set to 0x1 by invalidateAll and
 * cleared by executeBindings.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.galvibex.android.app.R;

public class ViewProgressionPrizesBindingImpl extends ViewProgressionPrizesBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray viewIdsHelper = new android.util.SparseIntArray();
        viewIdsHelper.put(R.id.questBackground, 1);
        viewIdsHelper.put(R.id.normalBackground, 2);
        viewIdsHelper.put(R.id.gameImage, 3);
        viewIdsHelper.put(R.id.lock, 4);
        viewIdsHelper.put(R.id.questBackground2, 5);
        viewIdsHelper.put(R.id.rewardText, 6);
        viewIdsHelper.put(R.id.rewardLayout, 7);
        viewIdsHelper.put(R.id.rewardBackground, 8);
        viewIdsHelper.put(R.id.rewardBackground2, 9);
        viewIdsHelper.put(R.id.questNumber, 10);
        viewIdsHelper.put(R.id.rewardCheck, 11);
        sViewsWithIds = viewIdsHelper;
    }

    public ViewProgressionPrizesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, android.widget.ImageView gameImage, android.widget.ImageView lock, android.widget.ImageView normalBackground, android.widget.ImageView questBackground, android.widget.ImageView questBackground2, android.widget.ImageView rewardBackground, android.widget.ImageView rewardBackground2, android.widget.FrameLayout rewardLayout, android.widget.TextView rewardText) {
        super(bindingComponent, root, gameImage, lock, normalBackground, questBackground, questBackground2, rewardBackground, rewardBackground2, rewardLayout, rewardText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the lock means a value written by invalidateAll or executeBindings on
        // another thread is seen. For example, 0x1 after invalidateAll gives true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value, including null, and stores nothing.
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
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
