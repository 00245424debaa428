/*
 * Wraps an ad error so that the banner, interstitial or rewarded adapter's load or show listener
 * can format it later through a single Function0. Even kinds pick a load-listener helper and odd
 * kinds a show-listener helper, in banner, interstitial, rewarded order.
 */
package com.drabenex.caldedex.mediation.moloco.adapter.mediation;

import com.moloco.sdk.publisher.MolocoAdError;

import kotlin.jvm.functions.Function0;

public final class AdErrorCallback implements Function0 {
    public final int kind;
    public final MolocoAdError error;

    public AdErrorCallback(MolocoAdError molocoAdError, int kind) {
        this.kind = kind;
        this.error = molocoAdError;
    }

    @Override
    public final Object invoke() {
        // Only kinds 0 to 4 are matched explicitly. Kind 5 and any other value use the rewarded
        // show helper.
        switch (this.kind) {
            case 0:
                return MolocoBannerAdapter$loadListener$1.errorText$lambda$2(this.error);
            case 1:
                return MolocoBannerAdapter$showListener$1.failureText$lambda$2(this.error);
            case 2:
                return MolocoInterstitialAdapter$loadListener$1.errorText$lambda$2(this.error);
            case 3:
                return MolocoInterstitialAdapter$showListener$1.failureText$lambda$2(this.error);
            case 4:
                return MolocoRewardedAdapter$loadListener$1.describeLoadError$lambda$2(this.error);
            default:
                return MolocoRewardedAdapter$showListener$1.describeShowError$lambda$2(this.error);
        }
    }
}
