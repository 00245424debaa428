/*
 * Lottie load callback for the piggy bank sheet that puts the loaded composition on the tickets
 * animation view and starts playing it.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import timber.log.Timber;

public final class PiggyBankLottieResultListener implements LottieListener {
    public final PiggyBankBottomSheetFragment fragment;

    public PiggyBankLottieResultListener(PiggyBankBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        LottieComposition composition = (LottieComposition) result;
        // A null result is only logged, and the view is left without an animation.
        if (composition == null) {
            Timber.Forest.d("Lottie composition is null");
            return;
        }
        Timber.Forest.d("Lottie animation loaded");
        // The composition must be set before playAnimation is called, or there is nothing to play.
        fragment.getBinding().ticketsAnimationView.setComposition(composition);
        fragment.getBinding().ticketsAnimationView.playAnimation();
    }
}
