/*
 * Tracks rebind state for the locked-tournament dialog through one dirty bit: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it. All
 * three touch the flag under this object's lock.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.galvibex.android.app.view.common.TitleView;

/**
 * No variables or expressions exist, so a rebind leaves the views untouched.
 */
public class FragmentDialogLockedTournamentBindingImpl extends FragmentDialogLockedTournamentBinding  {

    /**
     * This class only ever stores 0x1 (everything must rebind) or 0 (bound) here.
     */
    public long mDirtyFlags;

    public FragmentDialogLockedTournamentBindingImpl(DataBindingComponent bindingComponent, View root,
            View btnOutside, View closeBtn2, TitleView viewDialogTitle, TextView tvLevel, TextView tvLevelNext,
            TextView tvYourLevel, TextView tvCurrentExp, ProgressBar ppvProgress, ImageView closeBtn) {
        super(bindingComponent, root, btnOutside, closeBtn2, viewDialogTitle, tvLevel, tvLevelNext, tvYourLevel,
                tvCurrentExp, ppvProgress, closeBtn);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock so that a thread calling hasPendingBindings or
                // executeBindings sees the change.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; the base class then schedules executeBindings.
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
        // False tells the base class that no field change needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole rebind, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
