/*
 * Defers building a Mintegral listener message until invoke runs, so a caller can pass this
 * Function0 where the text may never be needed. One selector covers events from five listener
 * classes: the banner adapter listener, the interstitial and rewarded bidder listeners, and the
 * interstitial and rewarded mediation listeners. invoke hands the stored MBridgeIds to the static
 * formatter that kind picks and returns its result unchanged.
 */
package com.drabenex.caldedex.mediation.mintegral;

import com.drabenex.caldedex.mediation.mintegral.adapters.bidder.InterstitialBidderCustomAdapter$listener$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.bidder.RewardedBidderCustomAdapter$listener$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.InterstitialMediationCustomAdapter$interstitialListener$1;
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.RewardedMediationCustomAdapter$listener$1;
import com.mbridge.msdk.out.MBridgeIds;

import kotlin.jvm.functions.Function0;

// Lazily builds a listener log message; kind selects the adapter and event.
public final class MintegralIdsCallback implements Function0 {
    /**
     * The selector is grouped by listener: 0 to 5 are banner events, 6 to 11 interstitial bidder,
     * 12 to 16 rewarded bidder, 17 to 21 interstitial mediation, and 22 upward rewarded mediation.
     * The constructor stores the number without checking it.
     */
    public final int kind;
    public final MBridgeIds ids;

    public MintegralIdsCallback(MBridgeIds mBridgeIds, int i) {
        this.kind = i;
        this.ids = mBridgeIds;
    }

    @Override
    public final Object invoke() {
        // Numbers are matched only in this switch, so renumbering or inserting a case changes
        // which message each existing number produces.
        switch (this.kind) {
            // Banner listener events, in order: click, impression, banner close, full-screen show,
            // leave app and full-screen close.
            case 0:
                return MintegralBannerAdapter$adListener$1.describeClick(this.ids);
            case 1:
                return MintegralBannerAdapter$adListener$1.describeImpression(this.ids);
            case 2:
                return MintegralBannerAdapter$adListener$1.describeCloseBanner(this.ids);
            case 3:
                return MintegralBannerAdapter$adListener$1.describeShowFullScreen(this.ids);
            case 4:
                return MintegralBannerAdapter$adListener$1.describeLeaveApp(this.ids);
            case 5:
                return MintegralBannerAdapter$adListener$1.describeCloseFullScreen(this.ids);
            // Interstitial bidder events: endcard show, ad show, click, close with reward
            // information, video complete and campaign load success.
            case 6:
                return InterstitialBidderCustomAdapter$listener$1.endcardShowMessage(this.ids);
            case 7:
                return InterstitialBidderCustomAdapter$listener$1.adShowMessage(this.ids);
            case 8:
                return InterstitialBidderCustomAdapter$listener$1.adClickedMessage(this.ids);
            case 9:
                return InterstitialBidderCustomAdapter$listener$1.adCloseWithNIRewardMessage(this.ids);
            case 10:
                return InterstitialBidderCustomAdapter$listener$1.videoCompleteMessage(this.ids);
            case 11:
                return InterstitialBidderCustomAdapter$listener$1.loadCampaignSuccessMessage(this.ids);
            // Rewarded bidder events: load success, endcard show, video complete, video click and
            // ad show.
            case 12:
                return RewardedBidderCustomAdapter$listener$1.loadSuccessMessage(this.ids);
            case 13:
                return RewardedBidderCustomAdapter$listener$1.endcardShowMessage(this.ids);
            case 14:
                return RewardedBidderCustomAdapter$listener$1.videoCompleteMessage(this.ids);
            case 15:
                return RewardedBidderCustomAdapter$listener$1.videoAdClickedMessage(this.ids);
            case 16:
                return RewardedBidderCustomAdapter$listener$1.adShowMessage(this.ids);
            // Interstitial mediation events: video complete, click, campaign load success, endcard
            // show and ad show.
            case 17:
                return InterstitialMediationCustomAdapter$interstitialListener$1.describeVideoComplete(this.ids);
            case 18:
                return InterstitialMediationCustomAdapter$interstitialListener$1.describeAdClicked(this.ids);
            case 19:
                return InterstitialMediationCustomAdapter$interstitialListener$1.describeLoadCampaignSuccess(this.ids);
            case 20:
                return InterstitialMediationCustomAdapter$interstitialListener$1.describeEndcardShow(this.ids);
            case 21:
                return InterstitialMediationCustomAdapter$interstitialListener$1.describeAdShow(this.ids);
            case 22:
                return RewardedMediationCustomAdapter$listener$1.onAdShowMessage(this.ids);
            case 23:
                return RewardedMediationCustomAdapter$listener$1.onVideoCompleteMessage(this.ids);
            case 24:
                return RewardedMediationCustomAdapter$listener$1.onLoadSuccessMessage(this.ids);
            case 25:
                return RewardedMediationCustomAdapter$listener$1.onVideoAdClickedMessage(this.ids);
            // Any value outside 0 to 25, negatives included, lands here and yields the rewarded
            // mediation endcard message, so an out-of-range kind still returns text instead of
            // failing.
            default:
                return RewardedMediationCustomAdapter$listener$1.onEndcardShowMessage(this.ids);
        }
    }
}
