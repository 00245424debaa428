// Stand-in for Pangle's PAGBannerAdInteractionListener (com.pangle.global:pag-sdk).
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
