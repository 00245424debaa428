/*
 * Defers building a Mintegral failure message that needs an index and a unit ID as well as the
 * MBridgeIds. The three-argument constructor fixes kind at 0, the banner load failure, while the
 * four-argument one takes the selector explicitly. invoke passes index, unitId and ids, in that
 * order, to the formatter that kind chooses.
 */
package com.drabenex.caldedex.mediation.mintegral;

import com.drabenex.caldedex.mediation.mintegral.adapters.bidder.InterstitialBidderCustomAdapter$listener$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.bidder.RewardedBidderCustomAdapter$listener$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.InterstitialMediationCustomAdapter$interstitialListener$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.RewardedMediationCustomAdapter$listener$1;
import com.mbridge.msdk.out.MBridgeIds;

import kotlin.jvm.functions.Function0;

// Lazily builds a failure log message; kind selects the adapter and event.
public final class MintegralIdsUnitCallback implements Function0 {
    public final int kind;
    public final MBridgeIds ids;
    /**
     * An int forwarded as the first argument to each formatter; what it means is left to those
     * formatters.
     */
    public final int index;
    public final String unitId;

    /**
     * Arguments come in the order index, unit ID, ids, unlike the four-argument constructor. This
     * constructor always selects the banner load-failure message.
     */
    public MintegralIdsUnitCallback(int i, String str, MBridgeIds mBridgeIds) {
        this.kind = 0;
        this.ids = mBridgeIds;
        this.index = i;
        this.unitId = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.unitId;
                MBridgeIds mBridgeIds = this.ids;
                return MintegralBannerAdapter$adListener$1.describeLoadFailure(this.index, str, mBridgeIds);
            // Cases 1 and 2 are interstitial bidder resource-load and show failures, 3 and 4
            // rewarded bidder show and video-load failures, 5 and 6 interstitial mediation
            // resource-load and show failures, and 7 a rewarded mediation show failure.
            case 1:
                MBridgeIds mBridgeIds2 = this.ids;
                return InterstitialBidderCustomAdapter$listener$1.resourceLoadFailMessage(this.index, this.unitId, mBridgeIds2);
            case 2:
                MBridgeIds mBridgeIds3 = this.ids;
                return InterstitialBidderCustomAdapter$listener$1.showFailMessage(this.index, this.unitId, mBridgeIds3);
            case 3:
                MBridgeIds mBridgeIds4 = this.ids;
                return RewardedBidderCustomAdapter$listener$1.showFailMessage(this.index, this.unitId, mBridgeIds4);
            case 4:
                MBridgeIds mBridgeIds5 = this.ids;
                return RewardedBidderCustomAdapter$listener$1.videoLoadFailMessage(this.index, this.unitId, mBridgeIds5);
            case 5:
                MBridgeIds mBridgeIds6 = this.ids;
                return InterstitialMediationCustomAdapter$interstitialListener$1.describeResourceLoadFailure(this.index, this.unitId, mBridgeIds6);
            case 6:
                MBridgeIds mBridgeIds7 = this.ids;
                return InterstitialMediationCustomAdapter$interstitialListener$1.describeShowFailure(this.index, this.unitId, mBridgeIds7);
            case 7:
                MBridgeIds mBridgeIds8 = this.ids;
                return RewardedMediationCustomAdapter$listener$1.onShowFailMessage(this.index, this.unitId, mBridgeIds8);
            // A kind of 8 or more, or a negative one, yields the rewarded mediation video-load
            // failure message.
            default:
                MBridgeIds mBridgeIds9 = this.ids;
                return RewardedMediationCustomAdapter$listener$1.onVideoLoadFailMessage(this.index, this.unitId, mBridgeIds9);
        }
    }

    /**
     * Takes ids first and kind last. Passing 0 here gives the same banner message as the other
     * constructor, so non-banner messages need 1 or higher.
     */
    public MintegralIdsUnitCallback(MBridgeIds mBridgeIds, int i, String str, int i2) {
        this.kind = i2;
        this.index = i;
        this.unitId = str;
        this.ids = mBridgeIds;
    }
}
