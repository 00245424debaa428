/*
 * Defers building a rewarded ad log message until invoke is called. The single payload field
 * carries a different type for each selector: a LevelPlayAdError for 0, LevelPlayImpressionData
 * for 1, and the LevelPlayRewardedAdapter itself for any other value.
 */
package com.drabenex.caldedex.mediation.levelplay.rewarded;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.impression.LevelPlayImpressionData;

import kotlin.jvm.functions.Function0;

// Lazily builds a log message; kind selects the payload type.
public final class RewardedErrorPayloadCallback implements Function0 {
    public final int kind;
    public final Object payload;

    public RewardedErrorPayloadCallback(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LevelPlayRewardedAdapter.Listener.describeAdLoadFailed((LevelPlayAdError) this.payload);
            case 1:
                return LevelPlayRewardedAdapter.Listener.describeImpression((LevelPlayImpressionData) this.payload);
            // For any other kind the payload must be the adapter. The message joins its identity
            // hash and loadParams by string concatenation, so a null loadParams prints as the word
            // null rather than throwing.
            default:
                LevelPlayRewardedAdapter levelPlayRewardedAdapter = (LevelPlayRewardedAdapter) this.payload;
                return "#Rewarded " + levelPlayRewardedAdapter.hashCode() + " called onLoad with params: " + levelPlayRewardedAdapter.loadParams;
        }
    }
}
