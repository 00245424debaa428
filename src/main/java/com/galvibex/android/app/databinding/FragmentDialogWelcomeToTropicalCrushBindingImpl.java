/*
 * Welcome-dialog binding whose rebind cycle runs on a single dirty flag guarded by the instance
 * lock: invalidateAll raises it and schedules a rebind, hasPendingBindings reads it and
 * executeBindings lowers it.
 */
package com.galvibex.android.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * No variables or expressions exist, so a rebind leaves the views untouched.
 */
public class FragmentDialogWelcomeToTropicalCrushBindingImpl extends FragmentDialogWelcomeToTropicalCrushBinding  {

    /**
     * Read and written only inside synchronized(this) in this class; 0 means no rebind is due.
     */
    public long mDirtyFlags;

    public FragmentDialogWelcomeToTropicalCrushBindingImpl(DataBindingComponent bindingComponent, View root,
            com.galvibex.android.app.view.RewardBoxView claimTicketsView, com.galvibex.android.app.view.common.TitleView dialogTitle, com.galvibex.android.app.view.UserBalanceActionBar ticketsCounter, com.galvibex.android.app.view.RewardBoxView rewardBox, android.widget.ImageView collectTicketsBtn, android.widget.ImageView letsPlayBtn, com.airbnb.lottie.LottieAnimationView animationContainer,
            android.widget.TextView introText, android.widget.ProgressBar loadingView, android.widget.LinearLayout claimLayout, nl.dionsegijn.konfetti.KonfettiView viewKonfetti) {
        super(bindingComponent, root, claimTicketsView, dialogTitle, ticketsCounter, rewardBox, collectTicketsBtn, letsPlayBtn, animationContainer, introText, loadingView, claimLayout, viewKonfetti);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Raised before requestRebind, so a pending check made right after invalidating
                // already sees true.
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
        // Reports every variable id as handled while keeping nothing, so a caller setting a
        // variable gets true and no view changes.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever schedules a rebind; with no observable
        // fields there is nothing to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
