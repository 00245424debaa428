// Stand-in for InMobi's InMobiSdk (com.inmobi.monetization:inmobi-ads-kotlin): init checks the account id and keeps the consent.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";
    public static final String IM_GDPR_CONSENT_GDPR_APPLIES = "gdpr";

    private static volatile boolean initialized;
    private static volatile JSONObject consent;
    private static volatile boolean ageRestricted;

    private InMobiSdk() {
    }

    /** Reports on the main thread: an error for an empty account id, else success. */
    public static void init(Context context, String accountId, JSONObject consentObject, SdkInitializationListener listener) {
        consent = consentObject;
        final Error error = accountId == null || accountId.trim().isEmpty() ? new Error("Invalid account id") : null;
        if (error == null) {
            initialized = true;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(error));
        }
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }

    public static void setIsAgeRestricted(boolean restricted) {
        ageRestricted = restricted;
    }
}
