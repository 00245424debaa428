// Stand-in for InMobi's InMobiAdRequestStatus (com.inmobi.monetization:inmobi-ads-kotlin): why a request failed.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
    /**
     * InMobi's real enum has many more codes than these.
     */
    public enum StatusCode {
        SDK_NOT_INITIALIZED,
        REQUEST_INVALID
    }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
