/*
 * Returns one fixed log message per selector for many ad adapters, building it only when invoke
 * runs. Most branches return string literals; the rest call static label methods on the Moloco
 * network class or on its banner, interstitial and rewarded listener classes. No state besides the
 * selector is held, so the selector alone decides which text or label method is used, and
 * renumbering a case changes what every caller logs.
 */
package com.drabenex.caldedex.mediation.levelplay.banner;

import com.drabenex.caldedex.mediation.mintegral.MintegralRewardedAdapter;
import com.drabenex.caldedex.mediation.moloco.CaldeDexMolocoMediationNetwork$createServerBidderAdapter$1;
import com.drabenex.caldedex.mediation.moloco.adapter.mediation.MolocoBannerAdapter$loadListener$1;
import com.drabenex.caldedex.mediation.moloco.adapter.mediation.MolocoBannerAdapter$showListener$1;
import com.drabenex.caldedex.mediation.moloco.adapter.mediation.MolocoInterstitialAdapter$loadListener$1;
import com.drabenex.caldedex.mediation.moloco.adapter.mediation.MolocoInterstitialAdapter$showListener$1;
import com.drabenex.caldedex.mediation.moloco.adapter.mediation.MolocoRewardedAdapter$loadListener$1;
import com.drabenex.caldedex.mediation.moloco.adapter.mediation.MolocoRewardedAdapter$showListener$1;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

public final class BannerLogMessageSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public BannerLogMessageSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 28 each have their own branch; 29 and any other unlisted value, negative
        // ones included, fall to the default, which returns the rewarded show-success label.
        switch (selector) {
            case 0:
                return "Pause banner autorefresh";
            case 1:
                return "~Banner destroy";
            case 2:
                // Cases 2 to 5 are bare action words that carry no adapter name in their text,
                // unlike cases 0 and 1, which name the banner.
                return "onLoad";
            case 3:
                return "to load from bid";
            case 4:
                return "to load";
            case 5:
                return "destroy";
            case 6:
                {
                    HashSet<String> adUnitIds = MintegralRewardedAdapter.adUnitIds;
                    // Cases 6 and 7 put the Mintegral rewarded adapter's onLoad outcome, a null
                    // activity or an already loaded ad, directly in the text.
                    return "MintegralRewardedAdapter#onLoad activity is null";
                }
            case 7:
                {
                    HashSet<String> adUnitIds = MintegralRewardedAdapter.adUnitIds;
                    return "MintegralRewardedAdapter#onLoad ALREADY_LOADED";
                }
            case 8:
                return "Setting setHasUserConsent with CMP";
            case 9:
                // Cases 9 to 13 name a custom adapter class and method inside the text itself,
                // with "(fromBid)" marking the bid path of the interstitial show.
                return "InterstitialBidderCustomAdapter#show (fromBid)";
            case 10:
                return "RewardedBidderCustomAdapter#show";
            case 11:
                return "RewardedBidderCustomAdapter#destroy";
            case 12:
                return "InterstitialMediationCustomAdapter#show";
            case 13:
                return "InterstitialMediationCustomAdapter#destroy";
            case 14:
                return "Initialization: success";
            case 15:
                // From case 15 on, several branches delegate to static methods, so their text is
                // defined in those classes rather than here.
                return CaldeDexMolocoMediationNetwork$createServerBidderAdapter$1.missingContextMessage();
            case 16:
                return "Adapter destroy() called";
            case 17:
                return "Banner created successfully";
            case 18:
                return "Adapter load() called";
            case 19:
                // 19 to 22 cover the Moloco banner load success, show success, click and hide; 24
                // to 27 the interstitial load success, click, show success and hide, in that
                // order.
                return MolocoBannerAdapter$loadListener$1.successName();
            case 20:
                return MolocoBannerAdapter$showListener$1.showSuccessName();
            case 21:
                return MolocoBannerAdapter$showListener$1.clickedName();
            case 22:
                return MolocoBannerAdapter$showListener$1.hiddenName();
            case 23:
                return "Adapter show() called";
            case 24:
                return MolocoInterstitialAdapter$loadListener$1.successName();
            case 25:
                return MolocoInterstitialAdapter$showListener$1.clickedName();
            case 26:
                return MolocoInterstitialAdapter$showListener$1.showSuccessName();
            case 27:
                return MolocoInterstitialAdapter$showListener$1.hiddenName();
            case 28:
                // Case 28 and the default give the Moloco rewarded loaded and show-success labels.
                return MolocoRewardedAdapter$loadListener$1.getLoadedLabel();
            default:
                return MolocoRewardedAdapter$showListener$1.getShowSuccessLabel();
        }
    }
}
