/*
 * Defers building an interstitial listener message until invoke is called, so the string exists
 * only if a caller of this Function0 asks for it. The constructor stores a payload and a selector,
 * and invoke casts the payload to the type that the selector implies.
 */
package com.drabenex.caldedex.mediation.levelplay.interstitial;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.impression.LevelPlayImpressionData;

import kotlin.jvm.functions.Function0;

// Lazily builds a listener log message; kind selects the payload type.
public final class InterstitialErrorPayloadCallback implements Function0 {
    public final int kind;
    public final Object payload;

    public InterstitialErrorPayloadCallback(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LevelPlayInterstitialAdapter.Listener.describeAdLoadFailed((LevelPlayAdError) this.payload);
            // Any kind other than 0 is read as impression data, so a payload of another type fails
            // with ClassCastException at this cast.
            default:
                return LevelPlayInterstitialAdapter.Listener.describeImpression((LevelPlayImpressionData) this.payload);
        }
    }
}
