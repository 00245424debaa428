/*
 * Receives a loaded Lottie composition and, by variant, plays it in a LevelUpFragment's
 * animationView (0) or in a TeamEarningsFragment's lottieView (any other value). The stored
 * Fragment is cast to the type that the variant expects, so a mismatched pair throws
 * ClassCastException.
 */
package com.galvibex.android.app.ui.fragment;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import timber.log.Timber;

public final class LottieLoadListener implements LottieListener<LottieComposition> {
    public final int variant;
    public final Fragment fragment;

    public LottieLoadListener(Fragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(LottieComposition result) {
        int i = this.variant;
        switch (i) {
            case 0:
                // A null result and a null animationView both skip playback and reach the same
                // debug log below.
                if (result != null) {
                    LevelUpFragment levelUpFragment = (LevelUpFragment) this.fragment;
                    if (levelUpFragment.getBinding().animationView != null) {
                        Timber.Forest.d("Lottie animation loaded", new Object[0]);
                        levelUpFragment.getBinding().animationView.setComposition(result);
                        levelUpFragment.getBinding().animationView.playAnimation();
                        return;
                    }
                }
                Timber.Forest.d("Lottie composition is null", new Object[0]);
                return;
            default:
                TeamEarningsFragment teamEarningsFragment = (TeamEarningsFragment) this.fragment;
                // Unlike variant 0, this branch returns with no log when the result or the view is
                // null.
                if (result == null || teamEarningsFragment.getBinding().lottieView == null) {
                    return;
                }
                teamEarningsFragment.getBinding().lottieView.setComposition(result);
                teamEarningsFragment.getBinding().lottieView.playAnimation();
                return;
        }
    }
}
