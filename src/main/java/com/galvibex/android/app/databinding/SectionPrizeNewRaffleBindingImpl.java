/*
 * Supplies the dirty-flag cycle ViewDataBinding needs for the instant-money raffle row.
 * invalidateAll sets the flag under this object's lock and then requests a rebind outside it,
 * executeBindings clears it, and hasPendingBindings reads it. setVariable accepts every id and
 * keeps nothing, and onFieldChange reports no change.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galvibex.android.app.view.button.ButtonView;
import com.galvibex.android.app.view.onboarding.NewFingerAnimationView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * No variables or expressions exist, so a rebind leaves the views untouched.
 */
public class SectionPrizeNewRaffleBindingImpl extends SectionPrizeNewRaffleBinding  {

    /**
     * 0x1 after invalidateAll and 0 after executeBindings; no other value is written in this
     * class.
     */
    public long mDirtyFlags;

    public SectionPrizeNewRaffleBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView drawsIn,
            ImageView prizeImage,
            TextView prizeText,
            TextView nameLabel,
            RecyclerView stampsList,
            ButtonView entryButton,
            TextView completedLabel,
            TextView luckyGameText,
            TextView winnerStampText,
            FrameLayout tapOverlay,
            TextView tapHint,
            TextView promoLabel,
            TextView promoHint,
            NewFingerAnimationView pulseView,
            TextView unlockButton) {
        super(bindingComponent, root, drawsIn, prizeImage, prizeText, nameLabel, stampsList, entryButton, completedLabel, luckyGameText, winnerStampText, tapOverlay, tapHint, promoLabel, promoHint, pulseView, unlockButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executePendingBindings, which ends in executeBindings clearing
        // the flag set just above.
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
        // Returns true for any id, even one the layout never declares, so a caller that checks the
        // result cannot tell a stored variable from an ignored one.
        return true;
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
