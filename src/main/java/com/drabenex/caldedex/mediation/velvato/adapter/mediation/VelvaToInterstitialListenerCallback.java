/*
 * Defers one of two interstitial adapter listener messages for a placement until invoked. It
 * forwards the adapter and the stored placement id to a static builder on the adapter's listener.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.mediation;

import kotlin.jvm.functions.Function0;

public final class VelvaToInterstitialListenerCallback implements Function0 {
    // Selects which listener message is built
    public final int variant;
    public final VelvaToInterstitialAdapter adapter;
    public final String placementId;

    public VelvaToInterstitialListenerCallback(VelvaToInterstitialAdapter velvaToInterstitialAdapter, String str, int i) {
        this.variant = i;
        this.adapter = velvaToInterstitialAdapter;
        this.placementId = str;
    }

    @Override
    public final Object invoke() {
        // Only 0, hide, is matched. Any other value builds the request-start message.
        switch (this.variant) {
            case 0:
                return VelvaToInterstitialAdapter$listener$1.hideMessage(this.adapter, this.placementId);
            default:
                return VelvaToInterstitialAdapter$listener$1.requestStartMessage(this.adapter, this.placementId);
        }
    }
}
