/*
 * Formats a creation-failure message for a banner, interstitial or rewarded ad from the unit id,
 * numeric code and description captured at construction.
 */
package com.drabenex.caldedex.mediation.moloco.adapter.mediation;

import kotlin.jvm.functions.Function0;

public final class FailureLogMessage implements Function0 {
    public final int kind;
    public final String adUnitId;
    public final int code;
    public final String description;

    public FailureLogMessage(String adUnitId, int code, String description, int kind) {
        this.kind = kind;
        this.adUnitId = adUnitId;
        this.code = code;
        this.description = description;
    }

    @Override
    public final Object invoke() {
        // For example, kind 1 with id "u1", code 3 and description "x" yields "Failed to create
        // interstitial: u1 - code: 3 - description: x". A null id or description prints as "null"
        // through string concatenation, and any kind other than 0 or 1 gives the rewarded text.
        switch (this.kind) {
            case 0:
                return "Failed to create banner: " + this.adUnitId + " - code: " + this.code + " - description: " + this.description;
            case 1:
                return "Failed to create interstitial: " + this.adUnitId + " - code: " + this.code + " - description: " + this.description;
            default:
                return "Failed to create rewarded: " + this.adUnitId + " - code: " + this.code + " - description: " + this.description;
        }
    }
}
