/*
 * Builds a bidding load-failure message for either an interstitial or a rewarded ad, holding the
 * ad as a plain Object and letting the selector pick both the formatter and the cast.
 */
package com.drabenex.caldedex.mediation.ironsource.bidding;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.rewarded.RewardedAd;

import kotlin.jvm.functions.Function0;

public final class BiddingAdErrorSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    /**
     * Its runtime type must match the selector, an InterstitialAd for 0 and a RewardedAd for any
     * other value, or invoke throws ClassCastException; a null passes either cast.
     */
    public final Object target;
    public final IronSourceError error;

    public BiddingAdErrorSupplier(Object target, IronSourceError error, int selector) {
        this.selector = selector;
        this.target = target;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return IronSourceInterstitialBiddingAdapter.Listener.adLoadFailedMessage((InterstitialAd) target, error);
            default:
                return IronSourceRewardedBiddingAdapter.Listener.adLoadFailedMessage((RewardedAd) target, error);
        }
    }
}
