/*
 * Delayed check used by the mining onboarding: if the overlay and the expected step are both still
 * visible, it clicks the overlay to move the tour on. Id 0 watches the start step and any other id
 * watches the upgrade step.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import android.view.View;

import com.galvibex.android.app.databinding.BottomSheetMiningBinding;

public final class MiningVisibilityRunnable implements Runnable {
    // Selects which onboarding step this runnable checks.
    public final int id;
    public final BottomSheetMiningBinding binding;

    @Override
    public final void run() {
        switch (id) {
            case 0:
                // Both conditions are required: if the user already moved past this step or the
                // overlay is hidden, the click is skipped, so a step the user has left is not
                // triggered again.
                if (binding.onboardingOverlay.getVisibility() == View.VISIBLE
                        && binding.onboardingStartStep.getVisibility() == View.VISIBLE) {
                    binding.onboardingOverlay.performClick();
                }
                return;
            default:
                if (binding.onboardingOverlay.getVisibility() == View.VISIBLE
                        && binding.onboardingUpgradeStep.getVisibility() == View.VISIBLE) {
                    binding.onboardingOverlay.performClick();
                }
                return;
        }
    }

    public MiningVisibilityRunnable(BottomSheetMiningBinding binding, int id) {
        this.id = id;
        this.binding = binding;
    }
}
