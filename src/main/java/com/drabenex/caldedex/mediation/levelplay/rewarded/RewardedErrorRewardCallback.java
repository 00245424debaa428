/*
 * Defers building a rewarded ad message for events that carry a second object alongside the ad
 * info. invoke casts the error field according to kind and forwards it, together with info, to
 * LevelPlayRewardedAdapter.Listener.
 */
package com.drabenex.caldedex.mediation.levelplay.rewarded;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import kotlin.jvm.functions.Function0;

// Lazily builds a listener log message; kind selects the event.
public final class RewardedErrorRewardCallback implements Function0 {
    public final int kind;
    /**
     * Holds a LevelPlayAdError when kind is 0 and a LevelPlayReward for every other kind, so the
     * object passed in must match the kind.
     */
    public final Object error;
    public final LevelPlayAdInfo info;

    public RewardedErrorRewardCallback(Object obj, LevelPlayAdInfo levelPlayAdInfo, int i) {
        this.kind = i;
        this.error = obj;
        this.info = levelPlayAdInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LevelPlayRewardedAdapter.Listener.describeAdDisplayFailed((LevelPlayAdError) this.error, this.info);
            default:
                return LevelPlayRewardedAdapter.Listener.describeAdRewarded((LevelPlayReward) this.error, this.info);
        }
    }
}
