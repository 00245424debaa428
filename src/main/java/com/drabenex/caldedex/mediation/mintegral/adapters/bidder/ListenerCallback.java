/*
 * Packs an ids object and a reward info with a selector so that one Function0 can produce any of
 * five listener messages for the bidder and mediation interstitial and rewarded adapters. The
 * caller fixes kind at construction. Invoke then switches on it, passes both stored values
 * unchanged to the matching static helper, and returns whatever that helper returns.
 */
package com.drabenex.caldedex.mediation.mintegral.adapters.bidder;

import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.InterstitialMediationCustomAdapter$interstitialListener$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.RewardedMediationCustomAdapter$listener$1;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import kotlin.jvm.functions.Function0;

public final class ListenerCallback implements Function0 {
    // Selects which listener callback runs.
    public final int kind;
    public final MBridgeIds ids;
    public final RewardInfo rewardInfo;

    public ListenerCallback(MBridgeIds mBridgeIds, RewardInfo rewardInfo, int kind) {
        this.kind = kind;
        this.ids = mBridgeIds;
        this.rewardInfo = rewardInfo;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 3 each pick one helper. Every other kind, negatives included, falls to the
        // rewarded mediation dismissal helper, so a wrong selector yields that message rather than
        // an error.
        switch (this.kind) {
            case 0:
                return InterstitialBidderCustomAdapter$listener$1.adClickedMessage(this.ids, this.rewardInfo);
            case 1:
                return RewardedBidderCustomAdapter$listener$1.endcardShowMessage(this.ids, this.rewardInfo);
            case 2:
                return InterstitialMediationCustomAdapter$interstitialListener$1.videoAdDismissedMessage(this.ids, this.rewardInfo);
            case 3:
                return InterstitialMediationCustomAdapter$interstitialListener$1.adCloseWithIVRewardMessage(this.ids, this.rewardInfo);
            default:
                return RewardedMediationCustomAdapter$listener$1.videoAdDismissedMessage(this.ids, this.rewardInfo);
        }
    }
}
