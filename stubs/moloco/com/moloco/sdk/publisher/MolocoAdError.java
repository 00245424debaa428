// Stand-in for Moloco's MolocoAdError (com.moloco.sdk:moloco-sdk): what failed, for which ad unit.
package com.moloco.sdk.publisher;

public class MolocoAdError {
    /**
     * Holds only the three types this stub raises; the real SDK's error type enum has more.
     */
    public enum ErrorType {
        SDK_NOT_INITIALIZED(1000, "SDK is not initialized"),
        AD_LOAD_FAILED(2000, "Ad load failed"),
        AD_SHOW_ERROR_NOT_LOADED(3000, "Ad is not loaded");

        private final int errorCode;
        private final String description;

        ErrorType(int errorCode, String description) {
            this.errorCode = errorCode;
            this.description = description;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getDescription() {
            return description;
        }
    }

    public enum AdCreateError {
        SDK_INIT_WAS_NOT_COMPLETED(100, "SDK init was not completed"),
        INVALID_AD_UNIT_ID(101, "Invalid ad unit id");

        private final int errorCode;
        private final String description;

        AdCreateError(int errorCode, String description) {
            this.errorCode = errorCode;
            this.description = description;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getDescription() {
            return description;
        }
    }

    private final String networkName;
    private final String adUnitId;
    private final ErrorType errorType;
    private final String description;

    public MolocoAdError(String networkName, String adUnitId, ErrorType errorType, String description) {
        this.networkName = networkName;
        this.adUnitId = adUnitId;
        this.errorType = errorType;
        this.description = description;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getDescription() {
        return description;
    }
}
