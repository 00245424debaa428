/*
 * Builds postbid interstitial log lines lazily. Selectors 0 and 1 assemble text from the adapter's
 * tag and placementId, read at invoke time. Selector 2 and the default pass only the adapter to
 * availability formatters, taking no placement id from this object.
 */
package com.drabenex.caldedex.mediation.velvato.postbid;

import kotlin.jvm.functions.Function0;

public final class VelvaToPostbidInterstitialLog implements Function0 {
    // Selects which log message is built
    public final int kind;
    public final VelvaToPostbidInterstitialAdapter adapter;

    public VelvaToPostbidInterstitialLog(VelvaToPostbidInterstitialAdapter velvaToPostbidInterstitialAdapter, int kind) {
        this.kind = kind;
        this.adapter = velvaToPostbidInterstitialAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VelvaToPostbidInterstitialAdapter velvaToPostbidInterstitialAdapter = this.adapter;
                String str = velvaToPostbidInterstitialAdapter.tag;
                String str2 = velvaToPostbidInterstitialAdapter.placementId;
                // With tag T and placement p1 this returns "T onDestroy placementId: p1".
                return str + " onDestroy placementId: " + str2;
            case 1:
                StringBuilder sb = new StringBuilder();
                VelvaToPostbidInterstitialAdapter velvaToPostbidInterstitialAdapter2 = this.adapter;
                sb.append(velvaToPostbidInterstitialAdapter2.tag);
                sb.append(" Requesting ");
                sb.append(velvaToPostbidInterstitialAdapter2.placementId);
                // For the same values this gives "T Requesting p1".
                return sb.toString();
            case 2:
                return VelvaToPostbidInterstitialAdapter$listener$1.onAvailableMessage(this.adapter);
            // Selector 3 and any other unmatched value give the unavailable message.
            default:
                return VelvaToPostbidInterstitialAdapter$listener$1.onUnavailableMessage(this.adapter);
        }
    }
}
