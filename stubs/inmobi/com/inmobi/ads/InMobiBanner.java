// Stand-in for InMobi's InMobiBanner (com.inmobi.monetization:inmobi-ads-kotlin): a placeholder banner view.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

public class InMobiBanner extends FrameLayout {
    private final long placementId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BannerAdEventListener listener;
    private int widthDp;
    private int heightDp;
    private boolean destroyed;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    public void setBannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Loads a placeholder; fails before SDK init or for a placement id that is not positive. */
    public void load() {
        // No ad is fetched: the result depends only on SDK init and the placement id, unlike
        // InMobi, which requests an ad from its servers.
        main.post(() -> {
            if (destroyed || listener == null) return;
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
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("InMobi banner " + widthDp + "x" + heightDp);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(this, null);
            });
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            AdMetaInfo info = new AdMetaInfo(String.valueOf(placementId));
            listener.onAdFetchSuccessful(this, info);
            listener.onAdLoadSucceeded(this, info);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && getChildCount() > 0) {
            listener.onAdDisplayed(this);
            listener.onAdImpression(this);
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        listener = null;
    }
}
