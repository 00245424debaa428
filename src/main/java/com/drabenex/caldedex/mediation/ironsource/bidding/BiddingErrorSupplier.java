/*
 * Builds a bidding load-failure message from an ironSource error alone, with the selector choosing
 * the banner, interstitial or rewarded formatter once invoke runs.
 */
package com.drabenex.caldedex.mediation.ironsource.bidding;

import com.ironsource.mediationsdk.logger.IronSourceError;

import kotlin.jvm.functions.Function0;

public final class BiddingErrorSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final IronSourceError error;

    public BiddingErrorSupplier(IronSourceError error, int selector) {
        this.selector = selector;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // 0 picks the banner formatter and 1 the interstitial one; 2 or any other value, negative
        // ones included, picks the rewarded one.
        switch (selector) {
            case 0:
                return IronSourceBannerBiddingAdapter.Listener.loadFailedMessage(error);
            case 1:
                return IronSourceInterstitialBiddingAdapter.Listener.loadFailedMessage(error);
            default:
                return IronSourceRewardedBiddingAdapter.Listener.loadFailedMessage(error);
        }
    }
}
