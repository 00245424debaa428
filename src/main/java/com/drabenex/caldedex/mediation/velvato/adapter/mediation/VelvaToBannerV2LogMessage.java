/*
 * Builds one of three V2 banner adapter log lines on invoke from the adapter's placement id.
 * Unlike the first banner adapter's log lines, none of them reports a registration flag.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.mediation;

import kotlin.jvm.functions.Function0;

import unnamed.ComposeNodeHelper;

public final class VelvaToBannerV2LogMessage implements Function0 {
    // Selects which log message is built
    public final int variant;
    public final VelvaToBannerAdapterV2 adapter;

    public VelvaToBannerV2LogMessage(VelvaToBannerAdapterV2 velvaToBannerAdapterV2, int i) {
        this.variant = i;
        this.adapter = velvaToBannerAdapterV2;
    }

    @Override
    public final Object invoke() {
        // 0 is destroy, 1 is a load request, and 2 or any other value is a load failure for a
        // missing activity.
        switch (this.variant) {
            case 0:
                VelvaToBannerAdapterV2 velvaToBannerAdapterV2 = this.adapter;
                // The placement id is read when invoked. For example, p1 gives "BannerAdapterV2
                // onDestroy placementId: p1".
                return "BannerAdapterV2 onDestroy placementId: " + velvaToBannerAdapterV2.placementId;
            case 1:
                VelvaToBannerAdapterV2 velvaToBannerAdapterV22 = this.adapter;
                // Prefix, id and suffix are handed together to ComposeNodeHelper.concat.
                return ComposeNodeHelper.concat(new StringBuilder("BannerAdapterV2 loadBanner placementId: "), velvaToBannerAdapterV22.placementId, " requesting");
            default:
                VelvaToBannerAdapterV2 velvaToBannerAdapterV23 = this.adapter;
                return ComposeNodeHelper.concat(new StringBuilder("BannerAdapterV2 onFailedToLoad placementId: "), velvaToBannerAdapterV23.placementId, " activity_not_found");
        }
    }
}
