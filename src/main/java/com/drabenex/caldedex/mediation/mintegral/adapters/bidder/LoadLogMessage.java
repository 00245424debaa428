/*
 * Builds the log line for a load call of one of four adapters, chosen by kind, and builds it
 * lazily. The text is only concatenated when invoke runs, so the string exists only if some caller
 * invokes the function.
 */
package com.drabenex.caldedex.mediation.mintegral.adapters.bidder;

import com.drabenex.caldedex.mediation.mintegral.MintegralLoadParams;

import kotlin.jvm.functions.Function0;

public final class LoadLogMessage implements Function0 {
    // Selects which log message is built.
    public final int kind;
    public final MintegralLoadParams params;

    public LoadLogMessage(MintegralLoadParams mintegralLoadParams, int kind) {
        this.kind = kind;
        this.params = mintegralLoadParams;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 append only params.unitId. Kind 1 and any other value append params
        // itself, whose text comes from its toString.
        switch (this.kind) {
            case 0:
                return "InterstitialBidderCustomAdapter#load unitId: " + this.params.unitId;
            case 1:
                return "RewardedBidderCustomAdapter#load: " + this.params;
            case 2:
                return "InterstitialMediationCustomAdapter#load unitId: " + this.params.unitId;
            default:
                return "RewardedMediationCustomAdapter#load: " + this.params;
        }
    }
}
