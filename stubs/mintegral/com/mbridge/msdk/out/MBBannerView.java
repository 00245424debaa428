// Stand-in for Mintegral's MBBannerView (com.mbridge.msdk.oversea:mbbanner): a placeholder banner view.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.util.UUID;

public class MBBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private BannerSize size;
    private String placementId;
    private String unitId;
    private BannerAdWithCodeListener listener;
    private MBridgeIds ids;
    private String requestId;
    private String creativeId;
    private boolean loaded;
    private boolean released;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        this.size = size;
        this.placementId = placementId;
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId, null);
    }

    public void setBannerAdListener(BannerAdWithCodeListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad(null, false);
    }

    public void loadFromBid(String bidToken) {
        startLoad(bidToken, true);
    }

    /** Fails before init, for an empty unit id, or for a bid load without a token. */
    private void startLoad(String bidToken, boolean bidding) {
        // No ad is requested: success depends only on init, the unit id and the token, unlike
        // Mintegral, which fetches a banner from its servers.
        main.post(() -> {
            if (released || listener == null) return;
            ids = new MBridgeIds(placementId, unitId, bidToken);
            if (!MBridgeSDKFactory.getMBridgeSDK().isInitialized()) {
                listener.onLoadFailedWithCode(ids, PlaceholderAdHandler.ERROR_NOT_INITIALIZED, "SDK is not initialized");
                return;
            }
            if (unitId == null || unitId.trim().isEmpty()) {
                listener.onLoadFailedWithCode(ids, PlaceholderAdHandler.ERROR_INVALID_UNIT, "Invalid unit id");
                return;
            }
            if (bidding && (bidToken == null || bidToken.trim().isEmpty())) {
                listener.onLoadFailedWithCode(ids, PlaceholderAdHandler.ERROR_INVALID_UNIT, "Empty bid token");
                return;
            }
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Mintegral banner" + (size != null ? " type " + size.getType() : ""));
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setOnClickListener(v -> {
                if (listener != null) listener.onClick(ids);
            });
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            requestId = UUID.randomUUID().toString();
            // Built locally from a hash of unit id plus token, not taken from a served creative as
            // in Mintegral; with unit "u1" and no token the hashed string is "u1null".
            creativeId = Integer.toHexString((unitId + bidToken).hashCode()) + "_" + unitId;
            loaded = true;
            listener.onLoadSuccessed(ids);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) listener.onLogImpression(ids);
    }

    public String getCreativeIdWithUnitId() {
        return creativeId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void release() {
        released = true;
        listener = null;
        removeAllViews();
    }
}
