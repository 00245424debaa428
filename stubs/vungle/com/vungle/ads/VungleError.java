// Stand-in for Vungle's VungleError (com.vungle:vungle-ads): an error code with a message.
package com.vungle.ads;

public class VungleError extends Exception {
    public static final int SDK_NOT_INITIALIZED = 6;
    public static final int INVALID_APP_ID = 2;
    public static final int INVALID_PLACEMENT_ID = 201;
    public static final int AD_NOT_LOADED = 210;

    private final int code;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
