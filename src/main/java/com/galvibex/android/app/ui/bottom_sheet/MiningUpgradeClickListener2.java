/*
 * Drives the first two steps of the mining sheet's onboarding overlay. The listener built with id
 * 0 swaps the start step for the upgrade step and installs an id 1 listener on the overlay. That
 * listener, when tapped or auto-clicked after four seconds, presses the action button and shows
 * the boost step. Each step posts a delayed runnable, so the tour moves on without a tap.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import android.os.Handler;
import android.view.View;

import com.galvibex.android.app.R;
import com.galvibex.android.app.databinding.BottomSheetMiningBinding;
import com.galvibex.android.app.model.mining.Mining;
import com.galvibex.android.app.model.mining.Mining.Companion.UpgradeType;
import com.galvibex.android.app.view.onboarding.NewFingerAnimationView;

public final class MiningUpgradeClickListener2 implements View.OnClickListener {
    // Selects the onboarding step; set by the constructor that is used.
    public final int id;
    public final BottomSheetMiningBinding binding;
    public final MiningBottomSheetFragment fragment;
    public final Mining mining;

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                binding.onboardingStartStep.setVisibility(View.GONE);
                binding.onboardingUpgradeStep.setVisibility(View.VISIBLE);
                binding.upgradeFingerAnimation.startPulseAnimation();
                // After 4000 ms, MiningVisibilityRunnable with id 1 clicks the overlay only if the
                // upgrade step is still showing, so a user who already tapped is not advanced
                // twice. The Handler posts to the calling thread's looper.
                new Handler().postDelayed(new MiningVisibilityRunnable(binding, 1), 4000L);
                // The fragment-first argument order selects the id 1 constructor; swapping the
                // arguments would reinstall step 0.
                MiningUpgradeClickListener2 nextStepListener = new MiningUpgradeClickListener2(fragment, binding, mining);
                binding.onboardingOverlay.setOnClickListener(nextStepListener);
                return;
            default:
                // This step can run late from the delayed click, so it first checks that the
                // fragment is attached, because getString needs a host.
                if (fragment.isAdded()) {
                    binding.actionButton.performClick();
                    binding.onboardingStartStep.setVisibility(View.GONE);
                    binding.onboardingUpgradeStep.setVisibility(View.GONE);
                    binding.onboardingBoostStep.setVisibility(View.VISIBLE);
                    // Currency upgrades ask the user to invest tickets, and every other upgrade
                    // type asks them to invite friends.
                    String text = mining.getUpgradeType() == UpgradeType.CURRENCIES
                            ? fragment.getString(R.string.text_invest_tickets_to_mine_faster)
                            : fragment.getString(R.string.text_invite_friends_to_mine_faster);
                    binding.onboardingBoostText.setText(text);
                    NewFingerAnimationView fingerAnimation = binding.boostFingerAnimation;
                    fingerAnimation.setVisibility(View.VISIBLE);
                    fingerAnimation.startPulseAnimation();
                    // From here on, an overlay tap just presses the action button.
                    MiningBindingClickListener overlayListener = new MiningBindingClickListener(binding, 1);
                    binding.onboardingOverlay.setOnClickListener(overlayListener);
                    new Handler().postDelayed(new MiningOnboardingRunnable(1, fragment, binding), 4000L);
                }
                return;
        }
    }

    /**
     * The binding-first argument order sets id 0, the entry step.
     */
    public MiningUpgradeClickListener2(BottomSheetMiningBinding binding, MiningBottomSheetFragment fragment, Mining mining) {
        this.id = 0;
        this.binding = binding;
        this.fragment = fragment;
        this.mining = mining;
    }

    public MiningUpgradeClickListener2(MiningBottomSheetFragment fragment, BottomSheetMiningBinding binding, Mining mining) {
        this.id = 1;
        this.fragment = fragment;
        this.binding = binding;
        this.mining = mining;
    }
}
