/*
 * Builds an interstitial adapter failure message from an ironSource error and the adapter it
 * concerns, with the selector choosing load-failure or show-failure wording once invoke is called.
 */
package com.drabenex.caldedex.mediation.ironsource;

import com.ironsource.mediationsdk.logger.IronSourceError;

import kotlin.jvm.functions.Function0;

public final class InterstitialErrorSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final IronSourceError error;
    public final IronSourceInterstitialAdapter adapter;

    public InterstitialErrorSupplier(IronSourceError error, IronSourceInterstitialAdapter adapter, int selector) {
        this.selector = selector;
        this.error = error;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the load-failure text; 1 or any other value, negative ones included,
        // yields the show-failure text.
        switch (selector) {
            case 0:
                return IronSourceInterstitialAdapter.Listener.loadFailedMessage(error, adapter);
            default:
                return IronSourceInterstitialAdapter.Listener.showFailedMessage(error, adapter);
        }
    }
}
