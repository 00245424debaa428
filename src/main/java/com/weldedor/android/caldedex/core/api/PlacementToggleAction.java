/*
 * Holds a placement id and a boolean, and when invoked hands both to the isReadyMessage method of
 * one of four ad-format classes picked by index: 0 app-open, 1 banner, 2 interstitial, anything
 * else rewarded.
 */
package com.weldedor.android.caldedex.core.api;

import kotlin.jvm.functions.Function0;

public final class PlacementToggleAction implements Function0 {
    /**
     * Fixed at construction; an index of 7 or -1 both reach the rewarded branch.
     */
    public final int index;
    public final String placementId;
    public final boolean enabled;

    public PlacementToggleAction(String str, boolean z, int i) {
        this.index = i;
        this.placementId = str;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AppOpenAds.isReadyMessage(this.placementId, this.enabled);
            case 1:
                return BannerAds.isReadyMessage(this.placementId, this.enabled);
            case 2:
                return InterstitialAds.isReadyMessage(this.placementId, this.enabled);
            default:
                return RewardedAds.isReadyMessage(this.placementId, this.enabled);
        }
    }
}
