// Stand-in for Ogury's OguryInterstitialAdListener (co.ogury:ogury-sdk).
package com.ogury.ad;

public interface OguryInterstitialAdListener {
    void onAdLoaded(OguryInterstitialAd ad);

    void onAdImpression(OguryInterstitialAd ad);

    void onAdClicked(OguryInterstitialAd ad);

    void onAdClosed(OguryInterstitialAd ad);

    void onAdError(OguryInterstitialAd ad, OguryAdError error);
}
