// Stand-in for Unity Ads' BannerView (com.unity3d.ads:unity-ads): a placeholder banner view.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {
    public static class Listener {
        public void onBannerLoaded(BannerView bannerAdView) {}

        public void onBannerShown(BannerView bannerAdView) {}

        public void onBannerClick(BannerView bannerAdView) {}

        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {}
    }

    private final String placementId;
    private final UnityBannerSize size;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean loaded;
    private boolean destroyed;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() {
        return placementId;
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Fails before init or for an empty placement id; otherwise shows the placeholder text. */
    public void load() {
        main.post(() -> {
            if (destroyed || listener == null) return;
            if (!UnityAds.isInitialized()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("Unity Ads is not initialized", BannerErrorCode.NOT_INITIALIZED));
                return;
            }
            if (placementId == null || placementId.trim().isEmpty()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("Invalid placement id", BannerErrorCode.INVALID_PLACEMENT));
                return;
            }
            // Shows a text placeholder of the banner size instead of fetching and rendering a
            // served ad, as Unity Ads does.
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Unity Ads banner " + size.getWidth() + "x" + size.getHeight());
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setOnClickListener(v -> {
                if (listener != null) listener.onBannerClick(this);
            });
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded = true;
            listener.onBannerLoaded(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) listener.onBannerShown(this);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
