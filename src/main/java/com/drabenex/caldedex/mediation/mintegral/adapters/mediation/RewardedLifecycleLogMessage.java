/*
 * Produces on demand a log line for the rewarded mediation adapter's destroy or show step. The
 * adapter's loadParams is read when invoke runs, not at construction, so the line shows its
 * current value.
 */
package com.drabenex.caldedex.mediation.mintegral.adapters.mediation;

import kotlin.jvm.functions.Function0;

public final class RewardedLifecycleLogMessage implements Function0 {
    public final int kind;
    public final RewardedMediationCustomAdapter adapter;

    public RewardedLifecycleLogMessage(RewardedMediationCustomAdapter rewardedMediationCustomAdapter, int kind) {
        this.kind = kind;
        this.adapter = rewardedMediationCustomAdapter;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the destroy text, and any other value gives the show text.
        switch (this.kind) {
            case 0:
                return "RewardedMediationCustomAdapter#destroy: " + this.adapter.loadParams;
            default:
                return "RewardedMediationCustomAdapter#show: " + this.adapter.loadParams;
        }
    }
}
