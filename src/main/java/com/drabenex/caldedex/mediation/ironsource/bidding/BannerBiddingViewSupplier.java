/*
 * Builds a banner bidding log message for one banner view, with the selector choosing the loaded,
 * shown or clicked formatter only when invoke runs.
 */
package com.drabenex.caldedex.mediation.ironsource.bidding;

import com.unity3d.ironsourceads.banner.BannerAdView;

import kotlin.jvm.functions.Function0;

public final class BannerBiddingViewSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final BannerAdView view;

    public BannerBiddingViewSupplier(BannerAdView view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // 0 maps to loaded and 1 to shown; 2 or any other value, negative ones included, maps to
        // clicked.
        switch (selector) {
            case 0:
                return IronSourceBannerBiddingAdapter.Listener.loadedMessage(view);
            case 1:
                return IronSourceBannerBiddingAdapter.Listener.shownMessage(view);
            default:
                return IronSourceBannerBiddingAdapter.Listener.clickedMessage(view);
        }
    }
}
