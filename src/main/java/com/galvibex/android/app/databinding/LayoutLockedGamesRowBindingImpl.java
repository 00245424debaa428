/*
 * Concrete binding for the locked-games row; it forwards a card, a level progress view, a recycler
 * list and three text views to the parent and maps five resource ids to slots. It takes a Level
 * under variable id 4 and an item view under id 6. invalidateAll sets its dirty mask to 0x4, and
 * executeBindings clears it without writing to any view.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.android.app.R;
import com.galvibex.android.app.common.Level;
import com.galvibex.android.app.view.LevelProgressView;

public class LayoutLockedGamesRowBindingImpl extends LayoutLockedGamesRowBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bitmask of pending work, zero when idle and guarded by the instance lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.unlockTitle, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.yourLevel, 3);
        sViewsWithIds.put(R.id.xps, 4);
        sViewsWithIds.put(R.id.levelProgressView, 5);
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
                // Replaces the mask with 0x4, so hasPendingBindings returns true until
                // executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        if (4 == variableId) {
            // Id 4 needs a Level or null; another type throws ClassCastException.
            Level level = (Level) variable;
            return true;
        }
        if (6 == variableId) {
            // Stores the view in the inherited mItemView; a non-View throws ClassCastException,
            // and ids other than 4 and 6 return false.
            mItemView = (View) variable;
            return true;
        }
        return false;
    }

    public LayoutLockedGamesRowBindingImpl(DataBindingComponent bindingComponent, View root, CardView view1,
            LevelProgressView view2, RecyclerView view3, TextView view4, TextView view5, TextView view6) {
        super(bindingComponent, root, view1, view2, view3, view4, view5, view6);
    }
}
