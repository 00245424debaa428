/*
 * Builds a rewarded bidding event message for one ad, with the selector deciding which event
 * formatter runs once invoke is called.
 */
package com.drabenex.caldedex.mediation.ironsource.bidding;

import com.unity3d.ironsourceads.rewarded.RewardedAd;

import kotlin.jvm.functions.Function0;

public final class RewardedBiddingAdSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final RewardedAd ad;

    public RewardedBiddingAdSupplier(RewardedAd ad, int selector) {
        this.selector = selector;
        this.ad = ad;
    }

    @Override
    public final Object invoke() {
        // Mapping: 0 loaded, 1 clicked, 2 shown, 3 impression; hidden is the fallback, so 4 and
        // every unlisted value, negative ones included, produce the hidden message.
        switch (selector) {
            case 0:
                return IronSourceRewardedBiddingAdapter.Listener.loadedMessage(ad);
            case 1:
                return IronSourceRewardedBiddingAdapter.Listener.clickedMessage(ad);
            case 2:
                return IronSourceRewardedBiddingAdapter.Listener.shownMessage(ad);
            case 3:
                return IronSourceRewardedBiddingAdapter.Listener.impressionMessage(ad);
            default:
                return IronSourceRewardedBiddingAdapter.Listener.hiddenMessage(ad);
        }
    }
}
