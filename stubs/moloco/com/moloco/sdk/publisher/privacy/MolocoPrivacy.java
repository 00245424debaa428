// Stand-in for Moloco's MolocoPrivacy (com.moloco.sdk:moloco-sdk): keeps the privacy settings it is given.
package com.moloco.sdk.publisher.privacy;

public final class MolocoPrivacy {
    public static class PrivacySettings {
        private final Boolean isUserConsent;
        private final Boolean isAgeRestrictedUser;
        private final Boolean isDoNotSell;

        public PrivacySettings(Boolean isUserConsent, Boolean isAgeRestrictedUser, Boolean isDoNotSell) {
            this.isUserConsent = isUserConsent;
            this.isAgeRestrictedUser = isAgeRestrictedUser;
            this.isDoNotSell = isDoNotSell;
        }
    }

    private static volatile PrivacySettings privacySettings;

    private MolocoPrivacy() {
    }

    public static void setPrivacy(PrivacySettings settings) {
        // Only stored here and never read; the real SDK applies it.
        privacySettings = settings;
    }
}
