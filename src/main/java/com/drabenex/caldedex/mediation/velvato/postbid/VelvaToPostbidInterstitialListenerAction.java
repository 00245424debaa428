/*
 * Defers a postbid interstitial listener message by capturing the adapter and a separately passed
 * placement id. On invoke() it forwards both to the show formatter for selector 0 or to the click
 * formatter otherwise.
 */
package com.drabenex.caldedex.mediation.velvato.postbid;

import kotlin.jvm.functions.Function0;

public final class VelvaToPostbidInterstitialListenerAction implements Function0 {
    public final String placementId;
    // Selects which listener message is built
    public final int kind;
    public final VelvaToPostbidInterstitialAdapter adapter;

    public VelvaToPostbidInterstitialListenerAction(VelvaToPostbidInterstitialAdapter velvaToPostbidInterstitialAdapter, String placementId, int kind) {
        this.kind = kind;
        this.adapter = velvaToPostbidInterstitialAdapter;
        // No null checks happen here; the formatter receives the values exactly as captured.
        this.placementId = placementId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VelvaToPostbidInterstitialAdapter$listener$1.onShowMessage(this.adapter, this.placementId);
            default:
                return VelvaToPostbidInterstitialAdapter$listener$1.onClickMessage(this.adapter, this.placementId);
        }
    }
}
