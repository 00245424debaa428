// Stand-in for Mintegral's MBridgeSDKImpl (com.mbridge.msdk.oversea:mbridge_android_sdk): init checks the app id and key; privacy values are kept.
package com.mbridge.msdk.system;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.out.SDKInitStatusListener;
import java.util.HashMap;
import java.util.Map;

public class MBridgeSDKImpl {
    public static final String KEY_APP_ID = "appId";
    public static final String KEY_APP_KEY = "appKey";
    public static final int CONSENT_ON = 1;
    public static final int CONSENT_UNKNOWN = -1;

    private volatile Map<String, String> configuration;
    private volatile int consentStatus = CONSENT_UNKNOWN;
    private volatile Boolean doNotTrack;
    private volatile Boolean coppa;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_APP_KEY, appKey);
        return map;
    }

    /** Reports on the main thread: a failure when the app id or key is missing, else success. */
    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        final boolean valid = configuration != null
                && notBlank(configuration.get(KEY_APP_ID)) && notBlank(configuration.get(KEY_APP_KEY));
        if (valid) {
            this.configuration = new HashMap<>(configuration);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (valid) {
                listener.onInitSuccess();
            } else {
                listener.onInitFail("Invalid app id or app key");
            }
        });
    }

    public boolean isInitialized() {
        return configuration != null;
    }

    public String getAppId() {
        Map<String, String> c = configuration;
        return c == null ? null : c.get(KEY_APP_ID);
    }

    /** Without a value, records the user's consent as given. */
    public void setConsentStatus(Context context) {
        consentStatus = CONSENT_ON;
    }

    public int getConsentStatus(Context context) {
        return consentStatus;
    }

    public void setDoNotTrackStatus(boolean status) {
        // This flag and the COPPA flag are only stored in this stub and never read, so they change
        // no load; the real SDK applies them to its ad requests.
        doNotTrack = status;
    }

    public void setCoppaStatus(Context context, boolean status) {
        coppa = status;
    }

    private static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
