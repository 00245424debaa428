// Stand-in for Moloco's RewardedInterstitialAdShowListener (com.moloco.sdk:moloco-sdk).
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAdShowListener {
    void onAdShowSuccess(MolocoAd ad);

    void onAdShowFailed(MolocoAdError error);

    void onAdClicked(MolocoAd ad);

    void onAdHidden(MolocoAd ad);

    void onRewardedVideoStarted(MolocoAd ad);

    void onRewardedVideoCompleted(MolocoAd ad);

    void onUserRewarded(MolocoAd ad);
}
