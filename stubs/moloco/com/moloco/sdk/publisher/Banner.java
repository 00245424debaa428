// Stand-in for Moloco's Banner (com.moloco.sdk:moloco-sdk): a placeholder banner view.
package com.moloco.sdk.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Banner extends FrameLayout implements AdLoad, Destroyable {
    private final String adUnitId;
    private final String label;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BannerAdShowListener adShowListener;
    private boolean loaded;
    private boolean destroyed;

    Banner(Context context, String adUnitId, String label) {
        super(context);
        this.adUnitId = adUnitId;
        this.label = label;
    }

    public void setAdShowListener(BannerAdShowListener listener) {
        adShowListener = listener;
    }

    /** Fails for an empty bid response; otherwise shows the placeholder text. */
    @Override
    public void load(String bidResponseJson, AdLoad.Listener listener) {
        main.post(() -> {
            if (destroyed || listener == null) return;
            // This checks only that the bid response is non-blank and then shows text naming the
            // size; the real SDK renders the creative the response carries.
            if (bidResponseJson == null || bidResponseJson.trim().isEmpty()) {
                listener.onAdLoadFailed(new MolocoAdError(FullscreenAd.NETWORK, adUnitId, MolocoAdError.ErrorType.AD_LOAD_FAILED, "Empty bid response"));
                return;
            }
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Moloco " + label);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setOnClickListener(v -> {
                if (adShowListener != null) adShowListener.onAdClicked(new MolocoAd(FullscreenAd.NETWORK, adUnitId));
            });
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded = true;
            listener.onAdLoadSuccess(new MolocoAd(FullscreenAd.NETWORK, adUnitId));
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && adShowListener != null) adShowListener.onAdShowSuccess(new MolocoAd(FullscreenAd.NETWORK, adUnitId));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loaded && adShowListener != null) adShowListener.onAdHidden(new MolocoAd(FullscreenAd.NETWORK, adUnitId));
    }

    @Override
    public void destroy() {
        destroyed = true;
        adShowListener = null;
        removeAllViews();
    }
}
