// Stand-in for Moloco's RewardedInterstitialAd (com.moloco.sdk:moloco-sdk): a placeholder full-screen ad that rewards on close.
package com.moloco.sdk.publisher;

import android.content.Context;
import standin.ads.PlaceholderAdActivity;

public class RewardedInterstitialAd extends FullscreenAd {
    RewardedInterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void show(RewardedInterstitialAdShowListener listener) {
        MolocoAd ad = new MolocoAd(NETWORK, adUnitId);
        open(new PlaceholderAdActivity.Session() {
            @Override public String title() {
                return "Moloco rewarded";
            }
            @Override public void shown() {
                if (listener == null) return;
                listener.onAdShowSuccess(ad);
                listener.onRewardedVideoStarted(ad);
            }
            @Override public void clicked() {
                if (listener != null) listener.onAdClicked(ad);
            }
            @Override public void closed() {
                // Every close here counts as a completed, rewarded view, however early; the real
                // ad rewards only once its condition is met.
                if (listener == null) return;
                listener.onRewardedVideoCompleted(ad);
                listener.onUserRewarded(ad);
                listener.onAdHidden(ad);
            }
        }, () -> {
            if (listener != null) listener.onAdShowFailed(notLoadedError());
        });
    }
}
