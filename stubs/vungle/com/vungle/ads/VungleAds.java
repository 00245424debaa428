// Stand-in for Vungle's VungleAds (com.vungle:vungle-ads): init checks the app id; the bidding token encodes it.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class VungleAds {
    private static volatile String appId;

    private VungleAds() {
    }

    /** Reports on the main thread: an error for an empty app id, else success. */
    public static void init(Context context, String appId, InitializationListener listener) {
        final boolean valid = appId != null && !appId.trim().isEmpty();
        if (valid) {
            VungleAds.appId = appId;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                listener.onSuccess();
            } else {
                listener.onError(new VungleError(VungleError.INVALID_APP_ID, "Invalid app id"));
            }
        });
    }

    public static boolean isInitialized() {
        return appId != null;
    }

    /** Null before init; afterwards a one-time token naming the app id and the app's package. */
    public static String getBiddingToken(Context context) {
        String id = appId;
        if (id == null) return null;
        String raw = id + ":" + context.getPackageName() + ":" + UUID.randomUUID();
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
