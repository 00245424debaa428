// Stand-in for Pangle's PAGInterstitialAdInteractionListener (com.pangle.global:pag-sdk).
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
