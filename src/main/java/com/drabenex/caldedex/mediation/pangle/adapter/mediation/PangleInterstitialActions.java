/*
 * Builds interstitial log messages on demand. The integer fixed at construction picks a branch in
 * invoke. That branch returns either the adapter's typeName joined with a fixed event suffix, or a
 * message from the interstitial adapter's interaction-listener or load-listener helpers for the
 * held adapter.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.mediation;

import kotlin.jvm.functions.Function0;

public final class PangleInterstitialActions implements Function0 {
    public final int $r8$classId;
    public final PangleInterstitialAdapter adapter;

    public PangleInterstitialActions(PangleInterstitialAdapter pangleInterstitialAdapter, int i) {
        this.$r8$classId = i;
        this.adapter = pangleInterstitialAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 2 read typeName when invoke runs, so a typeName of "Interstitial" gives
        // "Interstitial: onLoad" for 0, and a null typeName gives "null: onLoad". Any value
        // outside 0 to 5 returns the loaded message.
        switch (this.$r8$classId) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(this.adapter.typeName);
                sb.append(": onLoad");
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.adapter.typeName);
                sb2.append(": onDestroy");
                return sb2.toString();
            case 2:
                StringBuilder sb3 = new StringBuilder();
                sb3.append(this.adapter.typeName);
                sb3.append(": onShowed");
                return sb3.toString();
            case 3:
                return PangleInterstitialAdapter$interactionListener$1.access$clickMessage(this.adapter);
            case 4:
                return PangleInterstitialAdapter$interactionListener$1.access$showMessage(this.adapter);
            case 5:
                return PangleInterstitialAdapter$interactionListener$1.access$dismissMessage(this.adapter);
            default:
                return PangleInterstitialAdapter$loadListener$1.access$loadedMessage(this.adapter);
        }
    }
}
