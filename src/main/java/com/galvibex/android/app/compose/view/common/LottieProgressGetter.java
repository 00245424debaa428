/*
 * Reads the current progress of a LottieAnimatable on demand and returns it boxed as a Float.
 */
package com.galvibex.android.app.compose.view.common;

import com.airbnb.lottie.compose.LottieAnimatable;

import kotlin.jvm.functions.Function0;

public final class LottieProgressGetter implements Function0 {
    public final int variant;
    public final LottieAnimatable animatable;

    @Override
    public final Object invoke() {
        // Both branches return the same value, so the variant has no effect; each call reads
        // progress afresh rather than caching it.
        switch (this.variant) {
            case 0:
                return Float.valueOf(this.animatable.getProgress());
            default:
                return Float.valueOf(this.animatable.getProgress());
        }
    }

    public LottieProgressGetter(LottieAnimatable lottieAnimatable, int i) {
        this.variant = i;
        this.animatable = lottieAnimatable;
    }
}
