// Stand-in for Ogury's OguryAdError (co.ogury:ogury-sdk): an ad error that says whether loading or showing failed.
package com.ogury.ad;

import com.ogury.core.OguryError;

public class OguryAdError extends OguryError {
    public enum Type {
        LOAD_ERROR,
        SHOW_ERROR
    }

    private final Type type;

    public OguryAdError(Type type, int code, String message) {
        super(code, message);
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
