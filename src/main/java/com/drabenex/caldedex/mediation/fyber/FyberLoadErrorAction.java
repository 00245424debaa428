/*
 * Holds an ad spot and an SDK error code from a failed ad request. When invoked, it hands both to
 * the banner or fullscreen load listener's failure formatter, picked by the selector; no message
 * exists until invoke() runs.
 */
package com.drabenex.caldedex.mediation.fyber;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

import kotlin.jvm.functions.Function0;

public final class FyberLoadErrorAction implements Function0 {
    // Selects which load error message is built
    public final int kind;
    public final InneractiveAdSpot spot;
    public final InneractiveErrorCode errorCode;

    public FyberLoadErrorAction(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode, int kind) {
        this.kind = kind;
        this.spot = inneractiveAdSpot;
        this.errorCode = inneractiveErrorCode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FyberBannerAdapter.FyberLoadListener.failedAdRequestMessage(this.spot, this.errorCode);
            // Any selector other than 0 selects the fullscreen formatter.
            default:
                return FyberFullscreenAdapter.FyberLoadListener.failedAdRequestMessage(this.spot, this.errorCode);
        }
    }
}
