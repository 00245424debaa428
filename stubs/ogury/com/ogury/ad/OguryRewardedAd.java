// Stand-in for Ogury's OguryRewardedAd (co.ogury:ogury-sdk): a placeholder full-screen ad that rewards on close.
package com.ogury.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import standin.ads.PlaceholderAdActivity;

public class OguryRewardedAd {
    private final Context context;
    private final String adUnitId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OguryRewardedAdListener listener;
    private boolean loaded;

    public OguryRewardedAd(Context context, String adUnitId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.adUnitId = adUnitId;
    }

    public void setListener(OguryRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Loads a placeholder; fails for an empty ad unit id. */
    public void load() {
        main.post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (listener != null) {
                    listener.onAdError(this, new OguryAdError(OguryAdError.Type.LOAD_ERROR, 0, "Invalid ad unit id"));
                }
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    /** Opens the placeholder; an ad that is not loaded reports a show error. */
    public void show() {
        if (!loaded) {
            main.post(() -> {
                if (listener != null) {
                    listener.onAdError(this, new OguryAdError(OguryAdError.Type.SHOW_ERROR, 0, "No ad loaded"));
                }
            });
            return;
        }
        loaded = false;
        PlaceholderAdActivity.open(context, new PlaceholderAdActivity.Session() {
            @Override public String title() {
                return "Ogury rewarded";
            }
            @Override public void shown() {
                if (listener != null) listener.onAdImpression(OguryRewardedAd.this);
            }
            @Override public void clicked() {
                if (listener != null) listener.onAdClicked(OguryRewardedAd.this);
            }
            @Override public void closed() {
                if (listener == null) return;
                // The reward is always the fixed pair reward and 1 and comes on every close,
                // however early; the real SDK gives the reward set for the ad unit once it is
                // earned.
                listener.onAdRewarded(OguryRewardedAd.this, new OguryReward("reward", "1"));
                listener.onAdClosed(OguryRewardedAd.this);
            }
        });
    }
}
