// Stand-in for the ad handler base of Mintegral's SDK (com.mbridge.msdk.oversea:mbridge_android_sdk): loads a placeholder for a unit, shows it in a dialog.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import java.util.UUID;

public abstract class PlaceholderAdHandler {
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_INVALID_UNIT = 2;
    public static final int ERROR_NOT_READY = 3;
    public static final int ERROR_NO_ACTIVITY = 4;

    protected final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    private final String unitId;
    private MBridgeIds ids;
    private String requestId;
    private String creativeId;
    private boolean ready;

    protected PlaceholderAdHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.placementId = placementId;
        this.unitId = unitId;
        this.ids = new MBridgeIds(placementId, unitId, null);
    }

    protected abstract String title();

    protected abstract void onLoaded(MBridgeIds ids);

    protected abstract void onLoadFailed(MBridgeIds ids, int code, String message);

    protected abstract void onShown(MBridgeIds ids);

    protected abstract void onShowFailed(MBridgeIds ids, int code, String message);

    protected abstract void onClicked(MBridgeIds ids);

    protected abstract void onClosed(MBridgeIds ids);

    /** Fails before init, for an empty unit id, or for a bid load without a token. */
    protected void startLoad(String bidToken, boolean bidding) {
        main.post(() -> {
            ids = new MBridgeIds(placementId, unitId, bidToken);
            if (!MBridgeSDKFactory.getMBridgeSDK().isInitialized()) {
                onLoadFailed(ids, ERROR_NOT_INITIALIZED, "SDK is not initialized");
            } else if (unitId == null || unitId.trim().isEmpty()) {
                onLoadFailed(ids, ERROR_INVALID_UNIT, "Invalid unit id");
            } else if (bidding && (bidToken == null || bidToken.trim().isEmpty())) {
                onLoadFailed(ids, ERROR_INVALID_UNIT, "Empty bid token");
            } else {
                // No request is made here. Once the checks pass, this stub reports a load at once,
                // with a random request id and a creative id hashed from the unit id and token.
                // The real SDK fetches an ad.
                requestId = UUID.randomUUID().toString();
                creativeId = Integer.toHexString((unitId + bidToken).hashCode()) + "_" + unitId;
                ready = true;
                onLoaded(ids);
            }
        });
    }

    protected boolean ready() {
        return ready;
    }

    public String getCreativeIdWithUnitId() {
        return creativeId;
    }

    public String getRequestId() {
        return requestId;
    }

    /** Shows the placeholder in a full-screen dialog over the activity the handler was made with. */
    protected void startShow() {
        if (!ready) {
            main.post(() -> onShowFailed(ids, ERROR_NOT_READY, "Ad is not ready"));
            return;
        }
        if (!(context instanceof Activity)) {
            main.post(() -> onShowFailed(ids, ERROR_NO_ACTIVITY, "No activity to show in"));
            return;
        }
        ready = false;
        Activity activity = (Activity) context;
        // Only a full-screen dialog holding the title text appears, not an ad creative as in the
        // real SDK.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(activity);
        placeholder.setText(title());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(v -> onClicked(ids));
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> onClosed(ids));
        dialog.show();
        onShown(ids);
    }
}
