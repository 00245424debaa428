package com.galvibex.android.app.ui.bottom_sheet;

import android.view.View;

import com.galvibex.android.app.databinding.BottomSheetMiningBinding;

/**
 * Last, delayed step of the mining onboarding: while the boost step is still shown on an attached
 * sheet, the onboarding ends and the sheet's header and content show again.
 */
public final class MiningOnboardingRunnable implements Runnable {
    public final int id;
    public final MiningBottomSheetFragment fragment;
    public final BottomSheetMiningBinding binding;

    @Override
    public final void run() {
        if (fragment.isAdded() && binding.onboardingBoostStep.getVisibility() == View.VISIBLE) {
            binding.onboardingOverlay.setVisibility(View.GONE);
            binding.onboardingTooltip.setVisibility(View.GONE);
            binding.onboardingBoostStep.setVisibility(View.GONE);
            binding.onboardingCoveredView.setVisibility(View.VISIBLE);
            binding.headerLayout.setVisibility(View.VISIBLE);
        }
    }

    public MiningOnboardingRunnable(int id, MiningBottomSheetFragment fragment, BottomSheetMiningBinding binding) {
        this.id = id;
        this.fragment = fragment;
        this.binding = binding;
    }
}
