// Stand-in for Pangle's PAGRewardedAdLoadListener (com.pangle.global:pag-sdk).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onAdLoaded(PAGRewardedAd ad);

    void onError(int code, String message);
}
