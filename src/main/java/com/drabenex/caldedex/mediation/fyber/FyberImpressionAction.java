/*
 * Defers formatting an impression event. The constructor captures the ad spot and its impression
 * data, and invoke() passes both to the banner or fullscreen listener's impression formatter
 * according to the selector. Nothing is read or formatted before invoke().
 */
package com.drabenex.caldedex.mediation.fyber;

import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import kotlin.jvm.functions.Function0;

public final class FyberImpressionAction implements Function0 {
    // Selects which impression message is built
    public final int kind;
    public final InneractiveAdSpot spot;
    public final ImpressionData impressionData;

    public FyberImpressionAction(InneractiveAdSpot inneractiveAdSpot, ImpressionData impressionData, int kind) {
        this.kind = kind;
        this.spot = inneractiveAdSpot;
        this.impressionData = impressionData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FyberBannerAdapter.FyberAdViewEventsListener.impressionMessage(this.spot, this.impressionData);
            // Every selector except 0 routes to the fullscreen formatter.
            default:
                return FyberFullscreenAdapter.FyberPresentListener.impressionMessage(this.spot, this.impressionData);
        }
    }
}
