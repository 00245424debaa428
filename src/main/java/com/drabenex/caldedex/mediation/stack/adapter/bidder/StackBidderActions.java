/*
 * Turns a BidMachine BMError into a value on demand. The integer fixed at construction chooses
 * which helper receives the held error in invoke: one from the Stack bidder adapters' loadAd
 * paths, or one from the Stack mediation adapters' listeners.
 */
package com.drabenex.caldedex.mediation.stack.adapter.bidder;

import com.drabenex.caldedex.mediation.stack.adapter.mediation.StackBannerAdapter$listener$1;
import com.drabenex.caldedex.mediation.stack.adapter.mediation.StackInterstitialAdapter$listener$1;
import com.drabenex.caldedex.mediation.stack.adapter.mediation.StackRewardedAdapter$listener$1;

import io.bidmachine.utils.BMError;

import kotlin.jvm.functions.Function0;

public final class StackBidderActions implements Function0 {
    public final int $r8$classId;
    public final BMError error;

    public StackBidderActions(int i, BMError bMError) {
        this.$r8$classId = i;
        this.error = bMError;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 2 go to the banner, interstitial and video bidder load paths. Cases 3 to 7 go
        // to the mediation listeners, where show and load failures are interleaved: 3 is banner
        // show, 4 is banner load, 5 is interstitial load. Any value outside 0 to 7 reaches the
        // rewarded load-failure helper.
        switch (this.$r8$classId) {
            case 0:
                return StackBannerBidderAdapter$loadAd$1.invoke$lambda1(this.error);
            case 1:
                return StackInterstitialBidderAdapter$loadAd$1.invoke$lambda1(this.error);
            case 2:
                return StackVideoBidderAdapter$loadAd$1.invoke$lambda1(this.error);
            case 3:
                return StackBannerAdapter$listener$1.showFailed$lambda13(this.error);
            case 4:
                return StackBannerAdapter$listener$1.onLoadFailed$lambda1(this.error);
            case 5:
                return StackInterstitialAdapter$listener$1.onLoadFailed$lambda1(this.error);
            case 6:
                return StackInterstitialAdapter$listener$1.showFailed$lambda13(this.error);
            case 7:
                return StackRewardedAdapter$listener$1.showFailed$lambda13(this.error);
            default:
                return StackRewardedAdapter$listener$1.onLoadFailed$lambda1(this.error);
        }
    }
}
