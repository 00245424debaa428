// Stand-in for BidMachine's BidMachine (io.bidmachine:ads): keeps the seller id, settings and privacy values it is given.
package io.bidmachine;

import android.content.Context;

public final class BidMachine {
    private static volatile String sellerId;
    private static volatile boolean testMode;
    private static volatile boolean loggingEnabled;
    private static volatile Boolean subjectToGDPR;
    private static volatile boolean consentGiven;
    private static volatile String consentString;
    private static volatile String usPrivacyString;
    private static volatile Boolean coppa;
    private static volatile TargetingParams targetingParams;

    private BidMachine() {
    }

    /** Initialized once a non-empty seller id is given. */
    public static void initialize(Context context, String sellerId) {
        if (sellerId != null && !sellerId.trim().isEmpty()) {
            BidMachine.sellerId = sellerId;
        }
    }

    public static boolean isInitialized() {
        return sellerId != null;
    }

    /**
     * These setters only store values that nothing in these stubs reads, unlike BidMachine, which
     * applies test mode and privacy settings to its ad requests.
     */
    public static void setTestMode(boolean testMode) {
        BidMachine.testMode = testMode;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setSubjectToGDPR(Boolean subject) {
        subjectToGDPR = subject;
    }

    public static void setConsentConfig(boolean hasConsent, String consent) {
        consentGiven = hasConsent;
        consentString = consent;
    }

    public static void setUSPrivacyString(String value) {
        usPrivacyString = value;
    }

    public static void setCoppa(Boolean value) {
        coppa = value;
    }

    public static void setTargetingParams(TargetingParams params) {
        targetingParams = params;
    }
}
