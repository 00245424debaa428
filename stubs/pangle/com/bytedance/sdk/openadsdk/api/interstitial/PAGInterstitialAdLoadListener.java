// Stand-in for Pangle's PAGInterstitialAdLoadListener (com.pangle.global:pag-sdk).
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {
    void onAdLoaded(PAGInterstitialAd ad);

    void onError(int code, String message);
}
