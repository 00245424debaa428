/*
 * Defers building the text for an interstitial ad event until invoke runs, and holds only the ad
 * info and a selector until then. invoke passes the stored info to one of five describe methods on
 * LevelPlayInterstitialAdapter.Listener and returns that result unchanged.
 */
package com.drabenex.caldedex.mediation.levelplay.interstitial;

import com.unity3d.mediation.LevelPlayAdInfo;

import kotlin.jvm.functions.Function0;

// Lazily builds a listener log message; kind selects the event.
public final class InterstitialInfoCallback implements Function0 {
    public final int kind;
    public final LevelPlayAdInfo info;

    public InterstitialInfoCallback(LevelPlayAdInfo info, int i) {
        this.kind = i;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LevelPlayInterstitialAdapter.Listener.describeAdLoaded(this.info);
            case 1:
                return LevelPlayInterstitialAdapter.Listener.describeAdClosed(this.info);
            case 2:
                return LevelPlayInterstitialAdapter.Listener.describeAdInfoChanged(this.info);
            case 3:
                return LevelPlayInterstitialAdapter.Listener.describeAdClicked(this.info);
            // Values 0 to 3 map to loaded, closed, info-changed and clicked. 4 and every other
            // value, negatives included, fall through to the displayed message.
            default:
                return LevelPlayInterstitialAdapter.Listener.describeAdDisplayed(this.info);
        }
    }
}
