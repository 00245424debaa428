/*
 * Defers building a short interstitial adapter log line until invoke runs. Each message is a fixed
 * event label followed by the unit ID. That ID is read from the adapter's loadParams inside invoke
 * rather than at construction, so the text shows whatever loadParams holds when it is built.
 */
package com.drabenex.caldedex.mediation.mintegral;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

// Lazily builds an adapter log message; kind selects the event.
public final class MintegralInterstitialLogCallback implements Function0 {
    public final int kind;
    /**
     * The adapter whose loadParams supplies the unit ID. If loadParams is null, invoke throws
     * NullPointerException.
     */
    public final MintegralInterstitialAdapter adapter;

    public MintegralInterstitialLogCallback(MintegralInterstitialAdapter mintegralInterstitialAdapter, int i) {
        this.kind = i;
        this.adapter = mintegralInterstitialAdapter;
    }

    @Override
    public final Object invoke() {
        MintegralInterstitialAdapter mintegralInterstitialAdapter = this.adapter;
        // 0 is the load call, 1 a missing activity, 2 an already loaded unit and 3 the show call.
        // 4 and any other value give the destroy message.
        switch (this.kind) {
            case 0:
                HashSet<String> hashSet = MintegralInterstitialAdapter.loadedUnitIds;
                return "call onLoad unitId: " + mintegralInterstitialAdapter.loadParams.unitId;
            case 1:
                HashSet<String> hashSet2 = MintegralInterstitialAdapter.loadedUnitIds;
                return "MISSING_ACTIVITY unitId: " + mintegralInterstitialAdapter.loadParams.unitId;
            case 2:
                HashSet<String> hashSet3 = MintegralInterstitialAdapter.loadedUnitIds;
                return "ALREADY_LOADED unitId: " + mintegralInterstitialAdapter.loadParams.unitId;
            case 3:
                HashSet<String> hashSet4 = MintegralInterstitialAdapter.loadedUnitIds;
                return "call onShowed unitId: " + mintegralInterstitialAdapter.loadParams.unitId;
            default:
                HashSet<String> hashSet5 = MintegralInterstitialAdapter.loadedUnitIds;
                return "call onDestroy unitId: " + mintegralInterstitialAdapter.loadParams.unitId;
        }
    }
}
