// Stand-in for Pangle's PAGRewardedAd (com.pangle.global:pag-sdk): a placeholder full-screen ad that rewards on close.
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGFullscreenAd;

public class PAGRewardedAd extends PAGFullscreenAd {
    private PAGRewardedAdInteractionListener adInteractionListener;

    private PAGRewardedAd(String placementId, String adString) {
        super(placementId, adString, DEFAULT_PRICE_FLOOR);
    }

    /** With an ad string in the request the load serves that bid, and the ad carries its price. */
    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        MAIN.post(() -> {
            int error = loadError(placementId, false);
            if (error != 0) {
                listener.onError(error, loadErrorMessage(error));
                return;
            }
            listener.onAdLoaded(new PAGRewardedAd(placementId, request != null ? request.getAdString() : null));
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
        adInteractionListener.onUserEarnedReward(new PAGRewardItem(1, "reward"));
        adInteractionListener.onAdDismissed();
    }
}
