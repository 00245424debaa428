// Stand-in for the full-screen ad base of Moloco's SDK (com.moloco.sdk:moloco-sdk): loads from a bid response, shows a placeholder.
package com.moloco.sdk.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import standin.ads.PlaceholderAdActivity;

public abstract class FullscreenAd implements AdLoad, Destroyable {
    static final String NETWORK = "Moloco";

    private final Context context;
    protected final String adUnitId;
    protected final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean destroyed;

    FullscreenAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    /** Fails for an empty bid response. */
    @Override
    public void load(String bidResponseJson, AdLoad.Listener listener) {
        main.post(() -> {
            if (destroyed || listener == null) return;
            if (bidResponseJson == null || bidResponseJson.trim().isEmpty()) {
                listener.onAdLoadFailed(new MolocoAdError(NETWORK, adUnitId, MolocoAdError.ErrorType.AD_LOAD_FAILED, "Empty bid response"));
                return;
            }
            loaded = true;
            listener.onAdLoadSuccess(new MolocoAd(NETWORK, adUnitId));
        });
    }

    /** Opens the placeholder; returns false after reporting a show failure when nothing is loaded. */
    boolean open(PlaceholderAdActivity.Session session, Runnable onNotLoaded) {
        if (!isLoaded()) {
            main.post(onNotLoaded);
            return false;
        }
        loaded = false;
        PlaceholderAdActivity.open(context, session);
        return true;
    }

    MolocoAdError notLoadedError() {
        return new MolocoAdError(NETWORK, adUnitId, MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED, "Ad is not loaded");
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
