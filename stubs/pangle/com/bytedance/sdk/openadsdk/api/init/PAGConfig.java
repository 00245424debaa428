// Stand-in for Pangle's PAGConfig (com.pangle.global:pag-sdk): the init settings, and the privacy values in force.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Build copies any consent set on the builder into the static values. Nothing in this stub reads
 * them, and debugLog and supportMultiProcess are only stored, whereas Pangle's SDK applies these
 * settings.
 */
public final class PAGConfig {
    private static volatile int gdprConsent = -1;
    private static volatile int paConsent = -1;

    private final String appId;
    private final boolean debugLog;
    private final boolean supportMultiProcess;

    private PAGConfig(Builder b) {
        appId = b.appId;
        debugLog = b.debugLog;
        supportMultiProcess = b.supportMultiProcess;
        if (b.gdprConsent != null) gdprConsent = b.gdprConsent;
        if (b.paConsent != null) paConsent = b.paConsent;
    }

    public String getAppId() {
        return appId;
    }

    public static void setGDPRConsent(int consent) {
        gdprConsent = consent;
    }

    public static void setPAConsent(int consent) {
        paConsent = consent;
    }

    public static class Builder {
        private String appId;
        private boolean debugLog;
        private boolean supportMultiProcess;
        private Integer gdprConsent;
        private Integer paConsent;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            this.supportMultiProcess = support;
            return this;
        }

        public Builder setGDPRConsent(int consent) {
            this.gdprConsent = consent;
            return this;
        }

        public Builder setPAConsent(int consent) {
            this.paConsent = consent;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
