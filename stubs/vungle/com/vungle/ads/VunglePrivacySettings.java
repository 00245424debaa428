// Stand-in for Vungle's VunglePrivacySettings (com.vungle:vungle-ads): keeps the privacy values it is given.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static volatile Boolean gdprStatus;
    private static volatile String gdprMessageVersion;
    private static volatile Boolean ccpaStatus;
    private static volatile Boolean coppaStatus;

    private VunglePrivacySettings() {
    }

    /**
     * Only keeps the values, whereas Vungle's SDK sends them with ad requests.
     */
    public static void setGDPRStatus(boolean optIn, String messageVersion) {
        gdprStatus = optIn;
        gdprMessageVersion = messageVersion;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaStatus = optIn;
    }

    public static void setCOPPAStatus(boolean isUserCoppa) {
        coppaStatus = isUserCoppa;
    }
}
