// Stand-in for Moloco's BannerAdShowListener (com.moloco.sdk:moloco-sdk).
package com.moloco.sdk.publisher;

public interface BannerAdShowListener {
    void onAdShowSuccess(MolocoAd ad);

    /**
     * The stub's Banner never calls this.
     */
    void onAdShowFailed(MolocoAdError error);

    void onAdClicked(MolocoAd ad);

    void onAdHidden(MolocoAd ad);
}
