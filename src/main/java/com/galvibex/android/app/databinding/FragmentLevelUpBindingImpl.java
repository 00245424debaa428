/*
 * Level-up binding whose only state is a dirty flag: invalidateAll sets it under the lock and
 * requests a rebind, executeBindings clears it without touching a view, and hasPendingBindings
 * reads it. setVariable turns every id away by returning false.
 */
package com.galvibex.android.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.galvibex.android.app.view.RewardBoxView;
import com.galvibex.android.app.view.RewardedVideoButtonsView;
import com.galvibex.android.app.view.UserBalanceActionBar;

import nl.dionsegijn.konfetti.KonfettiView;

public class FragmentLevelUpBindingImpl extends FragmentLevelUpBinding {

    /**
     * Pending-rebind bits, read and written only inside synchronized(this) in this class; 0 means
     * clean.
     */
    public long mDirtyFlags;

    public FragmentLevelUpBindingImpl(DataBindingComponent bindingComponent, View root, View backgroundView, View overlay,
            KonfettiView particlesView, LottieAnimationView animationView, UserBalanceActionBar userBalance,
            TextView titleView, FrameLayout levelView, ImageView levelBadge, TextView messageView,
            LinearLayout contentLayout, TextView congratulationsText, RewardBoxView rewardBox,
            RewardedVideoButtonsView rewardedVideoButtons) {
        super(bindingComponent, root, backgroundView, overlay, particlesView, animationView, userBalance, titleView,
                levelView, levelBadge, messageView, contentLayout, congratulationsText, rewardBox, rewardedVideoButtons);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so a check right after invalidating already reports
            // pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller the id was not handled, and nothing is stored.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
