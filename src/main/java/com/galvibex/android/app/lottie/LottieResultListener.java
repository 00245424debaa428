/*
 * LottieListener that puts a freshly loaded composition on the held view and starts playback. The
 * mode sets the null checks: LottieHelper passes 0 for coins, 1 for stars and 2 for tokens.
 */
package com.galvibex.android.app.lottie;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import timber.log.Timber;

public final class LottieResultListener implements LottieListener {
    public final LottieAnimationView view;
    public final int mode;

    public LottieResultListener(LottieAnimationView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    public final void onResult(Object result) {
        LottieAnimationView view = this.view;
        int mode = this.mode;
        // The cast requires result to be a LottieComposition or null.
        LottieComposition composition = (LottieComposition) result;

        switch (mode) {
            case 0:
                if (composition != null && view != null) {
                   Timber.Forest.d("Lottie animation loaded", new Object[0]);
                    view.setComposition(composition);
                    view.playAnimation();
                }
                break;
            case 1:
                // Mode 1 checks only the view, so a null composition is passed straight to
                // setComposition.
                if (view != null) {
                    view.setComposition(composition);
                    view.playAnimation();
                }
                break;
            // Mode 2 and any other value behave like mode 0.
            default:
                if (composition != null && view != null) {
                    Timber.Forest.d("Lottie animation loaded", new Object[0]);
                    view.setComposition(composition);
                    view.playAnimation();
                }
        }

    }


}
