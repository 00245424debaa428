/*
 * Defers building a rewarded adapter log line until invoke runs. Each message puts the adapter
 * class and event name before the unit ID, which is read from the adapter's loadParams when invoke
 * executes, so a null loadParams throws at that point.
 */
package com.drabenex.caldedex.mediation.mintegral;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

// Lazily builds an adapter log message; kind selects the event.
public final class MintegralRewardedLogCallback implements Function0 {
    public final int kind;
    public final MintegralRewardedAdapter adapter;

    public MintegralRewardedLogCallback(MintegralRewardedAdapter mintegralRewardedAdapter, int i) {
        this.kind = i;
        this.adapter = mintegralRewardedAdapter;
    }

    @Override
    public final Object invoke() {
        MintegralRewardedAdapter mintegralRewardedAdapter = this.adapter;
        // The order differs from MintegralInterstitialLogCallback: 0 is the show event, 1 the load
        // event, and 2 or any other value the destroy event.
        switch (this.kind) {
            case 0:
                HashSet<String> hashSet = MintegralRewardedAdapter.loadedUnitIds;
                return "MintegralRewardedAdapter#onShowed unitId: " + mintegralRewardedAdapter.loadParams.unitId;
            case 1:
                HashSet<String> hashSet2 = MintegralRewardedAdapter.loadedUnitIds;
                return "MintegralRewardedAdapter#onLoad unitId: " + mintegralRewardedAdapter.loadParams.unitId;
            default:
                HashSet<String> hashSet3 = MintegralRewardedAdapter.loadedUnitIds;
                return "MintegralRewardedAdapter#onDestroy unitId: " + mintegralRewardedAdapter.loadParams.unitId;
        }
    }
}
