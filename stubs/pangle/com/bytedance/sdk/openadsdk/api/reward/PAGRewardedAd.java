// Stand-in for Pangle's PAGRewardedAd (com.pangle.global:pag-sdk): a placeholder full-screen ad that rewards on close.
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGFullscreenAd;

/**
 * As with the interstitial stub, no ad is fetched and a bid's price is always 0.02.
 */
public class PAGRewardedAd extends PAGFullscreenAd {
    private PAGRewardedAdInteractionListener adInteractionListener;

    private PAGRewardedAd(String placementId) {
        super(placementId, null, DEFAULT_PRICE_FLOOR);
    }

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        load(placementId, listener, false);
    }

    /** A bid: the ad comes back with its price in mediaExtraInfo. */
    public static void loadC2SBidRequestInfo(PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        load(null, listener, true);
    }

    private static void load(String placementId, PAGRewardedAdLoadListener listener, boolean bidding) {
        MAIN.post(() -> {
            int error = loadError(placementId, bidding);
            if (error != 0) {
                listener.onError(error, loadErrorMessage(error));
                return;
            }
            listener.onAdLoaded(new PAGRewardedAd(placementId));
        });
    }

    public PAGRewardedAdInteractionListener getAdInteractionListener() {
        return adInteractionListener;
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        adInteractionListener = listener;
    }

    @Override
    protected String title() {
        return "Pangle rewarded";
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
        if (adInteractionListener == null) return;
        // Every close grants 1 "reward", however soon the user closes the placeholder, while
        // Pangle grants a reward only for a completed view.
        adInteractionListener.onUserEarnedReward(new PAGRewardItem(1, "reward"));
        adInteractionListener.onAdDismissed();
    }
}
