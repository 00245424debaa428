// Stand-in for InMobi's InMobiInterstitial (com.inmobi.monetization:inmobi-ads-kotlin): a placeholder full-screen ad.
package com.inmobi.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;
import java.util.HashMap;

public class InMobiInterstitial {
    private final Context context;
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Loads a placeholder; fails before SDK init or for a placement id that is not positive. */
    public void load() {
        // No ad is fetched: the result depends only on SDK init and the placement id, unlike
        // InMobi, which requests an ad from its servers.
        main.post(() -> {
            if (!InMobiSdk.isSDKInitialized()) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(
                        InMobiAdRequestStatus.StatusCode.SDK_NOT_INITIALIZED, "InMobi SDK is not initialized"));
                return;
            }
            if (placementId <= 0) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(
                        InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "Invalid placement id " + placementId));
                return;
            }
            ready = true;
            AdMetaInfo info = new AdMetaInfo(String.valueOf(placementId));
            listener.onAdFetchSuccessful(this, info);
            listener.onAdLoadSucceeded(this, info);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Opens the placeholder in InMobiAdActivity; an ad that is not ready reports a display failure. */
    public void show() {
        if (!ready) {
            main.post(() -> listener.onAdDisplayFailed(this));
            return;
        }
        ready = false;
        listener.onAdWillDisplay(this);
        Intent intent = new Intent(context, InMobiAdActivity.class)
                .putExtra(InMobiAdActivity.EXTRA_AD_ID, InMobiAdActivity.register(this))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public String getTitle() {
        return "InMobi interstitial";
    }

    public void onShown() {
        listener.onAdDisplayed(this, new AdMetaInfo(String.valueOf(placementId)));
        listener.onAdImpression(this);
    }

    public void onClicked() {
        listener.onAdClicked(this, new HashMap<>());
    }

    /** Closing the ad unlocks its reward, then dismisses it. */
    public void onClosed() {
        // Fired on every close with an empty map, unlike InMobi's SDK, where only rewarded
        // placements unlock rewards.
        listener.onRewardsUnlocked(this, new HashMap<>());
        listener.onAdDismissed(this);
    }
}
