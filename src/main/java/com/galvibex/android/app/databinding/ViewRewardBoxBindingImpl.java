/*
 * Implements the reward box binding with a single dirty bit. invalidateAll sets the bit and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports it. Each of them touches
 * mDirtyFlags only inside synchronized(this). setVariable accepts any id by returning true without
 * storing anything, and onFieldChange never reports a change.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * No variables or expressions exist, so a rebind leaves the views untouched.
 */
public class ViewRewardBoxBindingImpl extends ViewRewardBoxBinding  {

    /**
     * 0x1 means a full rebind is pending and 0 means the views are up to date. The field is
     * public, but every access in this class is guarded by the instance lock.
     */
    public long mDirtyFlags;

    public ViewRewardBoxBindingImpl(DataBindingComponent bindingComponent, View root,
            com.galvibex.android.app.view.HeadlineBorderTextView doubleStamp, android.widget.TextView cashText, android.widget.TextView titleText, android.widget.TextView ticketsText, android.widget.TextView multiplierText, android.widget.ImageView cashIcon, android.widget.TextView ticketsStamp, android.widget.FrameLayout unlockedGamesLayout, android.widget.FrameLayout unlockedEventsLayout, android.widget.FrameLayout unlockedTournamentsLayout, android.widget.FrameLayout multiplierLayout, android.widget.FrameLayout cashLayout, android.widget.TextView unlockedGamesTitle, androidx.recyclerview.widget.RecyclerView unlockedGamesList, android.widget.FrameLayout ticketsLayout, android.widget.ImageView ticketsIcon) {
        super(bindingComponent, root, doubleStamp, cashText, titleText, ticketsText, multiplierText, cashIcon, ticketsStamp, unlockedGamesLayout, unlockedEventsLayout, unlockedTournamentsLayout, multiplierLayout, cashLayout, unlockedGamesTitle, unlockedGamesList, ticketsLayout, ticketsIcon);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind lets the library schedule executeBindings, which clears the bit set just
        // above.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: with no expressions, no view is written. After
            // a rebind, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
