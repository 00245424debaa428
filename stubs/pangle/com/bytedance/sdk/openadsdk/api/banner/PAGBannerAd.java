// Stand-in for Pangle's PAGBannerAd (com.pangle.global:pag-sdk): a placeholder banner.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * In this stub, a load only posts once to the main thread and fetches no ad, unlike Pangle's SDK.
 * The banner view is a text that shows the size, and a bid's price in getMediaExtraInfo is always
 * DEFAULT_PRICE_FLOOR plus PRICE_STEP, or 0.02.
 */
public class PAGBannerAd extends PAGAd {
    private final PAGBannerSize size;
    private PAGBannerAdInteractionListener adInteractionListener;
    private View bannerView;

    private PAGBannerAd(String placementId, PAGBannerSize size) {
        super(placementId, null, DEFAULT_PRICE_FLOOR);
        this.size = size;
        this.bannerView = createBannerView(PAGSdk.getContext());
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        load(placementId, request, listener, false);
    }

    /** A bid: the ad comes back with its price in mediaExtraInfo. */
    public static void loadC2SBidRequestInfo(PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        load(null, request, listener, true);
    }

    private static void load(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener, boolean bidding) {
        MAIN.post(() -> {
            int error = loadError(placementId, bidding);
            if (error != 0) {
                listener.onError(error, loadErrorMessage(error));
                return;
            }
            listener.onAdLoaded(new PAGBannerAd(placementId, request.getAdSize()));
        });
    }

    public PAGBannerAdInteractionListener getAdInteractionListener() {
        return adInteractionListener;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        adInteractionListener = listener;
    }

    public View getBannerView() {
        return bannerView;
    }

    /** The placeholder view; it reports showed when attached and clicked when tapped. */
    private View createBannerView(Context context) {
        FrameLayout frame = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (adInteractionListener != null) adInteractionListener.onAdShowed();
            }
        };
        TextView placeholder = new TextView(context);
        placeholder.setText("Pangle banner " + size.getWidth() + "x" + size.getHeight());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(v -> {
            if (adInteractionListener != null) adInteractionListener.onAdClicked();
        });
        frame.addView(placeholder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frame;
    }

    public void destroy() {
        if (bannerView != null && adInteractionListener != null) adInteractionListener.onAdDismissed();
        bannerView = null;
        adInteractionListener = null;
    }
}
