/*
 * Defers building the text for a rewarded ad event until invoke runs, and keeps only the ad info
 * and a selector until then. invoke forwards the info to one of five describe methods on
 * LevelPlayRewardedAdapter.Listener.
 */
package com.drabenex.caldedex.mediation.levelplay.rewarded;

import com.unity3d.mediation.LevelPlayAdInfo;

import kotlin.jvm.functions.Function0;

// Lazily builds a listener log message; kind selects the event.
public final class RewardedInfoCallback implements Function0 {
    public final int kind;
    public final LevelPlayAdInfo info;

    public RewardedInfoCallback(LevelPlayAdInfo levelPlayAdInfo, int i) {
        this.kind = i;
        this.info = levelPlayAdInfo;
    }

    @Override
    public final Object invoke() {
        // The numbering differs from InterstitialInfoCallback: here 0 is closed and 1 is loaded,
        // then 2 is info-changed and 3 is clicked. 4 and any other value give the displayed
        // message.
        switch (this.kind) {
            case 0:
                return LevelPlayRewardedAdapter.Listener.describeAdClosed(this.info);
            case 1:
                return LevelPlayRewardedAdapter.Listener.describeAdLoaded(this.info);
            case 2:
                return LevelPlayRewardedAdapter.Listener.describeAdInfoChanged(this.info);
            case 3:
                return LevelPlayRewardedAdapter.Listener.describeAdClicked(this.info);
            default:
                return LevelPlayRewardedAdapter.Listener.describeAdDisplayed(this.info);
        }
    }
}
