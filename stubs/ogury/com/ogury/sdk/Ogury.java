// Stand-in for Ogury's Ogury (co.ogury:ogury-sdk): start checks the asset key; privacy settings are kept.
package com.ogury.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ogury.core.OguryError;
import java.util.HashMap;
import java.util.Map;

public final class Ogury {
    private static final Map<String, Object> PRIVACY_DATA = new HashMap<>();
    private static volatile int childPrivacy;
    private static volatile String assetKey;

    private Ogury() {
    }

    /** Reports on the main thread: a failure for an empty asset key, else started. */
    public static void start(Context context, String assetKey, OguryOnStartListener listener) {
        final boolean valid = assetKey != null && !assetKey.trim().isEmpty();
        if (valid) {
            Ogury.assetKey = assetKey;
        }
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                listener.onStarted();
            } else {
                listener.onFailed(new OguryError(0, "Invalid asset key"));
            }
        });
    }

    public static void setPrivacyData(Context context, String key, boolean value) {
        synchronized (PRIVACY_DATA) {
            PRIVACY_DATA.put(key, value);
        }
    }

    public static void applyChildPrivacy(int value) {
        childPrivacy = value;
    }
}
