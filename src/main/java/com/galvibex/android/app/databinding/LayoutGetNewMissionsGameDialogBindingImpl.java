/*
 * Binds the get-new-missions dialog layout to its views, passing the seventeen views from the
 * constructor straight to the parent class. A dirty-flag bitmask tracks pending work:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without writing to any view. The instance keeps no variables and observes no fields,
 * so a data change never starts a rebind on its own.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;
import com.galvibex.android.app.view.TextViewWithImage;
import com.galvibex.android.app.view.UserBalanceActionBar;

public class LayoutGetNewMissionsGameDialogBindingImpl extends LayoutGetNewMissionsGameDialogBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bitmask of pending work where zero means nothing is pending; it is read and written only
     * under this instance's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.questsCompletedLayout, 3);
        sViewsWithIds.put(R.id.questsCompletedTitle, 4);
        sViewsWithIds.put(R.id.newMissions, 5);
        sViewsWithIds.put(R.id.image1, 6);
        sViewsWithIds.put(R.id.image2, 7);
        sViewsWithIds.put(R.id.image3, 8);
        sViewsWithIds.put(R.id.check1, 9);
        sViewsWithIds.put(R.id.check2, 10);
        sViewsWithIds.put(R.id.check3, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.closingProgress, 13);
        sViewsWithIds.put(R.id.progress, 14);
        sViewsWithIds.put(R.id.loadingBtn, 15);
        sViewsWithIds.put(R.id.unlockText, 16);
        sViewsWithIds.put(R.id.gemsIcon, 17);
        sViewsWithIds.put(R.id.gemsCount, 18);
        sViewsWithIds.put(R.id.viewUserBalance, 19);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole pass, so a later hasPendingBindings call returns
            // false until invalidateAll runs again.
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
                // Assigns 0x1 instead of OR-ing it in, so the mask is exactly 0x1 after this call
                // and hasPendingBindings returns true; requestRebind below runs once the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled and keeps nothing.
        return true;
    }

    public LayoutGetNewMissionsGameDialogBindingImpl(DataBindingComponent bindingComponent, View root, ImageView view1,
            ImageView view2, ImageView view3, CardView view4, TextView view5, ImageView view6, BezelImageView view7,
            BezelImageView view8, BezelImageView view9, TextView view10, ProgressBar bar, TextView view11,
            TextViewWithImage image, FrameLayout layout, TextView view12, UserBalanceActionBar bar1) {
        super(bindingComponent, root, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, bar,
                view11, image, layout, view12, bar1);
    }
}
