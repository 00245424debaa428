/*
 * Defers the interstitial render's destroy log text and its click, dismiss and show listener work
 * until invoke, dispatching on the kind fixed at construction.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder;

import kotlin.jvm.functions.Function0;

public final class InterstitialInteractionAction implements Function0 {
    public final int kind;
    public final PangleInterstitialC2SRender render;

    public InterstitialInteractionAction(PangleInterstitialC2SRender pangleInterstitialC2SRender, int kind) {
        this.kind = kind;
        this.render = pangleInterstitialC2SRender;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only this case builds its text inline, from the render's logPrefix read at
                // invoke time; a prefix "P" gives "P: onDestroy". Kind 3 and every unmatched value
                // run the show helper.
                return this.render.logPrefix + ": onDestroy";
            case 1:
                return PangleInterstitialC2SRender$interactionListener$1.onAdClicked$lambda$1(this.render);
            case 2:
                return PangleInterstitialC2SRender$interactionListener$1.onAdDismiss$lambda$2(this.render);
            default:
                return PangleInterstitialC2SRender$interactionListener$1.onAdShow$lambda$0(this.render);
        }
    }
}
