// Stand-in for Ogury's OguryRewardedAdListener (co.ogury:ogury-sdk).
package com.ogury.ad;

public interface OguryRewardedAdListener {
    void onAdLoaded(OguryRewardedAd ad);

    void onAdImpression(OguryRewardedAd ad);

    void onAdClicked(OguryRewardedAd ad);

    void onAdClosed(OguryRewardedAd ad);

    void onAdRewarded(OguryRewardedAd ad, OguryReward reward);

    void onAdError(OguryRewardedAd ad, OguryAdError error);
}
