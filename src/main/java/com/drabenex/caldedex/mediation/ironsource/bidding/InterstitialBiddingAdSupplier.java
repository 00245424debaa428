/*
 * Builds an interstitial bidding event message for one ad, with the selector deciding which event
 * formatter runs once invoke is called.
 */
package com.drabenex.caldedex.mediation.ironsource.bidding;

import com.unity3d.ironsourceads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;

public final class InterstitialBiddingAdSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final InterstitialAd ad;

    public InterstitialBiddingAdSupplier(InterstitialAd ad, int selector) {
        this.selector = selector;
        this.ad = ad;
    }

    @Override
    public final Object invoke() {
        // Mapping: 0 clicked, 1 impression, 2 hidden; loaded is the fallback, so 3 and every
        // unlisted value, negative ones included, produce the loaded message.
        switch (selector) {
            case 0:
                return IronSourceInterstitialBiddingAdapter.Listener.clickedMessage(ad);
            case 1:
                return IronSourceInterstitialBiddingAdapter.Listener.impressionMessage(ad);
            case 2:
                return IronSourceInterstitialBiddingAdapter.Listener.hiddenMessage(ad);
            default:
                return IronSourceInterstitialBiddingAdapter.Listener.loadedMessage(ad);
        }
    }
}
