// Stand-in for Vungle's BaseAd (com.vungle:vungle-ads): loads a placeholder for a placement and reports to its listener.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAd {
    protected final Context context;
    private final String placementId;
    protected final Handler main = new Handler(Looper.getMainLooper());
    private BaseAdListener adListener;
    private String creativeId;
    private boolean loaded;

    protected BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public BaseAdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(BaseAdListener adListener) {
        this.adListener = adListener;
    }

    public boolean canPlayAd() {
        return loaded;
    }

    /** Fails before init or for an empty placement id; a bid's markup becomes part of the creative id. */
    public void load(String adMarkup) {
        main.post(() -> {
            VungleError error = null;
            if (!VungleAds.isInitialized()) {
                error = new VungleError(VungleError.SDK_NOT_INITIALIZED, "SDK is not initialized");
            } else if (placementId == null || placementId.trim().isEmpty()) {
                error = new VungleError(VungleError.INVALID_PLACEMENT_ID, "Invalid placement id");
            }
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(this, error);
                return;
            }
            // Derives the creative id from the placement id and a hash of the markup, whereas
            // Vungle's SDK takes it from the served ad.
            creativeId = placementId + (adMarkup != null && !adMarkup.isEmpty() ? "-" + Integer.toHexString(adMarkup.hashCode()) : "");
            loaded = true;
            onLoaded();
            if (adListener != null) adListener.onAdLoaded(this);
        });
    }

    protected void onLoaded() {
    }

    protected void consume() {
        loaded = false;
    }
}
