// Stand-in for Ogury's OguryReward (co.ogury:ogury-sdk).
package com.ogury.ad;

public final class OguryReward {
    private final String name;
    private final String value;

    public OguryReward(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
