// Stand-in for Pangle's PAGBannerAdLoadListener (com.pangle.global:pag-sdk).
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onAdLoaded(PAGBannerAd ad);

    void onError(int code, String message);
}
