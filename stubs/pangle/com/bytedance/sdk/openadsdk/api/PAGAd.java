// Stand-in for the ad base of Pangle's SDK (com.pangle.global:pag-sdk): loads a placeholder and prices a bid from the request's floor.
package com.bytedance.sdk.openadsdk.api;

import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import java.util.HashMap;
import java.util.Map;

public abstract class PAGAd {
    /** The floor a request gets when none is set, and the step a bid adds to it. */
    public static final double DEFAULT_PRICE_FLOOR = 0.01;
    public static final double PRICE_STEP = 0.01;
    public static final int NOT_INITIALIZED = 4001;
    public static final int INVALID_PLACEMENT = 40006;

    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private Double winPrice;

    protected PAGAd(String placementId, String adString, double priceFloor) {
        mediaExtraInfo.put("placement_id", placementId);
        if (adString != null) mediaExtraInfo.put("ad_string", adString);
        mediaExtraInfo.put("price", priceFloor + PRICE_STEP);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /** Records the price the bid won at. */
    public void win(Double price) {
        winPrice = price;
    }

    /** The error code for a load with this placement id, or 0 when it can go ahead. */
    protected static int loadError(String placementId, boolean bidding) {
        if (!PAGSdk.isInitSuccess()) return NOT_INITIALIZED;
        if (!bidding && (placementId == null || placementId.trim().isEmpty())) return INVALID_PLACEMENT;
        return 0;
    }

    protected static String loadErrorMessage(int code) {
        return code == NOT_INITIALIZED ? "SDK is not initialized" : "Invalid placement id";
    }
}
