// Stand-in for BidMachine's BMError (io.bidmachine:ads): an error code with a message.
package io.bidmachine.utils;

public class BMError {
    public static final int NOT_INITIALIZED = 1;
    public static final int INCORRECT_CONTENT = 2;

    private final int code;
    private final String message;

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
