// Stand-in for Ogury's OguryError (co.ogury:ogury-sdk): an error code with a message.
package com.ogury.core;

public class OguryError extends Exception {
    private final int code;

    public OguryError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
