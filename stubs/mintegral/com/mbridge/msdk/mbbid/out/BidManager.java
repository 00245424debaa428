// Stand-in for Mintegral's BidManager (com.mbridge.msdk.oversea:mbbid): the buyer id bids are made with.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;
import android.util.Base64;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class BidManager {
    private BidManager() {
    }

    /** Empty before init; afterwards a one-time id naming the app id and the app's package. */
    public static String getBuyerUid(Context context) {
        String appId = MBridgeSDKFactory.getMBridgeSDK().getAppId();
        if (appId == null) return "";
        String raw = appId + ":" + context.getPackageName() + ":" + UUID.randomUUID();
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
