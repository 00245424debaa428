/*
 * Work posted for ClaimRewardDialogFragment that forwards, by variant, to one of three static
 * helpers that take the fragment: 0 calls dismissIfAdded, 1 calls refreshRewardViews, and any
 * other value calls scrollToCenter. The runnable holds nothing beyond the fragment and the chosen
 * variant.
 */
package com.galvibex.android.app.ui.fragment.dialog;

public final class ClaimRewardRunnable implements Runnable {
    public final int variant;
    public final ClaimRewardDialogFragment fragment;

    public ClaimRewardRunnable(ClaimRewardDialogFragment claimRewardDialogFragment, int i) {
        this.variant = i;
        this.fragment = claimRewardDialogFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ClaimRewardDialogFragment.dismissIfAdded(this.fragment);
                return;
            case 1:
                ClaimRewardDialogFragment$adObserver$1.refreshRewardViews(this.fragment);
                return;
            default:
                ClaimRewardDialogFragment$claimReward$runnable$1.scrollToCenter(this.fragment);
                return;
        }
    }
}
