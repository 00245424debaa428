// Stand-in for Vungle's InterstitialAd (com.vungle:vungle-ads): a placeholder full-screen ad.
package com.vungle.ads;

import android.content.Context;

public class InterstitialAd extends FullscreenAd {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    @Override
    protected String title() {
        return "Vungle interstitial";
    }
}
