// Stand-in for Pangle's PAGInterstitialAd (com.pangle.global:pag-sdk): a placeholder full-screen ad.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.PAGFullscreenAd;

/**
 * In this stub, a load only posts once to the main thread and fetches no ad, unlike Pangle's SDK.
 * Show opens a text placeholder, and a bid's price is always 0.02.
 */
public class PAGInterstitialAd extends PAGFullscreenAd {
    private PAGInterstitialAdInteractionListener adInteractionListener;

    private PAGInterstitialAd(String placementId) {
        super(placementId, null, DEFAULT_PRICE_FLOOR);
    }

    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        load(placementId, listener, false);
    }

    /** A bid: the ad comes back with its price in mediaExtraInfo. */
    public static void loadC2SBidRequestInfo(PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        load(null, listener, true);
    }

    private static void load(String placementId, PAGInterstitialAdLoadListener listener, boolean bidding) {
        MAIN.post(() -> {
            int error = loadError(placementId, bidding);
            if (error != 0) {
                listener.onError(error, loadErrorMessage(error));
                return;
            }
            listener.onAdLoaded(new PAGInterstitialAd(placementId));
        });
    }

    public PAGInterstitialAdInteractionListener getAdInteractionListener() {
        return adInteractionListener;
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        adInteractionListener = listener;
    }

    @Override
    protected String title() {
        return "Pangle interstitial";
    }

    @Override
    protected void onShowed() {
        if (adInteractionListener != null) adInteractionListener.onAdShowed();
    }

    @Override
    protected void onClicked() {
        if (adInteractionListener != null) adInteractionListener.onAdClicked();
    }

    @Override
    protected void onClosed() {
        if (adInteractionListener != null) adInteractionListener.onAdDismissed();
    }
}
