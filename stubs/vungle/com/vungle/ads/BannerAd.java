// Stand-in for Vungle's BannerAd (com.vungle:vungle-ads): a placeholder banner.
package com.vungle.ads;

import android.content.Context;

public class BannerAd extends BaseAd {
    private final BannerAdSize size;
    private VungleBannerView bannerView;

    public BannerAd(Context context, String placementId, BannerAdSize size) {
        super(context, placementId);
        this.size = size;
    }

    /** Null until the banner has loaded. */
    public VungleBannerView getBannerView() {
        return bannerView;
    }

    @Override
    protected void onLoaded() {
        // Builds a placeholder view, whereas Vungle's SDK builds a view that renders the loaded
        // creative.
        bannerView = new VungleBannerView(context, this, size);
    }

    public void finishAd() {
        consume();
        if (bannerView != null && getAdListener() != null) {
            getAdListener().onAdEnd(this);
        }
        bannerView = null;
    }
}
