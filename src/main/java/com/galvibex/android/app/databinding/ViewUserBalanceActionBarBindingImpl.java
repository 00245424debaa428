/*
 * Concrete action bar binding that forwards all eighteen view references to its parent unchanged
 * and binds no data into them. Its only state is mDirtyFlags: invalidateAll sets bit 0x1 and
 * requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * nonzero. Each of these runs under a lock on this instance.
 */
package com.galvibex.android.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galvibex.android.app.R;
import com.galvibex.android.app.view.BezelImageView;

public class ViewUserBalanceActionBarBindingImpl extends ViewUserBalanceActionBarBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Twenty ids are mapped to slots 1 through 20 in the order listed, starting with root and
        // avatar.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.gemsLayout2, 3);
        sViewsWithIds.put(R.id.gems2, 4);
        sViewsWithIds.put(R.id.cashLayout, 5);
        // Entries are not one-to-one with the fields: ids such as cash, cashImageView and
        // infinityLives have no field of that name, and gemsImage and cashImage have no entry
        // under their own names.
        sViewsWithIds.put(R.id.cash, 6);
        sViewsWithIds.put(R.id.cashImageView, 7);
        sViewsWithIds.put(R.id.ticketsLayout, 8);
        sViewsWithIds.put(R.id.tickets, 9);
        sViewsWithIds.put(R.id.ticketImage, 10);
        sViewsWithIds.put(R.id.secondRowLayout, 11);
        sViewsWithIds.put(R.id.livesLayout, 12);
        sViewsWithIds.put(R.id.livesTime, 13);
        sViewsWithIds.put(R.id.livesImageView, 14);
        sViewsWithIds.put(R.id.lives, 15);
        sViewsWithIds.put(R.id.infinityLives, 16);
        sViewsWithIds.put(R.id.gemsLayout, 17);
        sViewsWithIds.put(R.id.gems, 18);
        sViewsWithIds.put(R.id.backBtnLayout, 19);
        sViewsWithIds.put(R.id.backBtn, 20);
    }
    public long mDirtyFlags;

    public ViewUserBalanceActionBarBindingImpl(DataBindingComponent bindingComponent, View root,
            BezelImageView avatar, ImageView gemsImage, FrameLayout gemsLayout2, TextView gems2,
            ImageView cashImage, FrameLayout ticketsLayout, TextView tickets, TextView livesTime,
            FrameLayout livesLayout, FrameLayout cashLayout, ImageView livesImageView, TextView lives,
            FrameLayout gemsLayout, TextView gems, LinearLayout secondRowLayout, ImageView ticketImage,
            TextView backBtn, FrameLayout backBtnLayout) {
        // Arguments go through in the parent's exact order; with many TextView, ImageView and
        // FrameLayout parameters, the types alone will not catch a swap.
        super(bindingComponent, root, avatar, gemsImage, gemsLayout2, gems2, cashImage, ticketsLayout,
                tickets, livesTime, livesLayout, cashLayout, livesImageView, lives, gemsLayout, gems,
                secondRowLayout, ticketImage, backBtn, backBtnLayout);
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
        // Stores nothing and returns true for every id.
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
            // No view is updated here; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
