/*
 * Builds a LevelPlay banner message from either a load error or impression data held as one
 * Object, with the selector deciding which type the value is read as.
 */
package com.drabenex.caldedex.mediation.levelplay.banner;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.impression.LevelPlayImpressionData;

import kotlin.jvm.functions.Function0;

public final class BannerImpressionSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final Object value;

    public BannerImpressionSupplier(Object value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // The value must be a LevelPlayAdError here, or the cast throws
                // ClassCastException.
                return LevelPlayBannerAdapter.Listener.loadFailedMessage((LevelPlayAdError) value);
            default:
                // Any non-zero selector treats the value as impression data and appends its
                // toString; a null value prints as "null".
                return "~Banner onAdImpression: " + (LevelPlayImpressionData) value;
        }
    }
}
