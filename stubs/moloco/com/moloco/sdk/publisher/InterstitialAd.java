// Stand-in for Moloco's InterstitialAd (com.moloco.sdk:moloco-sdk): a placeholder full-screen ad.
package com.moloco.sdk.publisher;

import android.content.Context;
import standin.ads.PlaceholderAdActivity;

public class InterstitialAd extends FullscreenAd {
    InterstitialAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void show(InterstitialAdShowListener listener) {
        MolocoAd ad = new MolocoAd(NETWORK, adUnitId);
        // The stub opens a placeholder screen with a title; the real SDK shows the served
        // creative.
        open(new PlaceholderAdActivity.Session() {
            @Override public String title() {
                return "Moloco interstitial";
            }
            @Override public void shown() {
                if (listener != null) listener.onAdShowSuccess(ad);
            }
            @Override public void clicked() {
                if (listener != null) listener.onAdClicked(ad);
            }
            @Override public void closed() {
                if (listener != null) listener.onAdHidden(ad);
            }
        }, () -> {
            if (listener != null) listener.onAdShowFailed(notLoadedError());
        });
    }
}
