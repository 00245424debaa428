/*
 * Builds one of four banner adapter log lines on invoke, each naming the adapter's placement id.
 * Variant 0 also reports whether the adapter is registered. The other variants append a fixed
 * suffix through ComposeNodeHelper.concat.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.mediation;

import kotlin.jvm.functions.Function0;

import unnamed.ComposeNodeHelper;

public final class VelvaToBannerLogMessage implements Function0 {
    // Selects which log message is built
    public final int variant;
    public final VelvaToBannerAdapter adapter;

    public VelvaToBannerLogMessage(VelvaToBannerAdapter velvaToBannerAdapter, int i) {
        this.variant = i;
        this.adapter = velvaToBannerAdapter;
    }

    @Override
    public final Object invoke() {
        // 0 is destroy, 1 is load while already registered, 2 is a load request, and 3 or any
        // other value is a load failure for a missing activity.
        switch (this.variant) {
            case 0:
                VelvaToBannerAdapter velvaToBannerAdapter = this.adapter;
                // Reads isRegistered when invoked, so the line shows the state at that moment. For
                // example, placement p1 with a false flag gives "BannerAdapter onDestroy
                // placementId: p1 | isRegistered: false".
                return "BannerAdapter onDestroy placementId: " + velvaToBannerAdapter.placementId + " | isRegistered: " + velvaToBannerAdapter.isRegistered;
            case 1:
                VelvaToBannerAdapter velvaToBannerAdapter2 = this.adapter;
                // The placement id and the suffix are both passed to concat together with the
                // prefix builder.
                return ComposeNodeHelper.concat(new StringBuilder("BannerAdapter OnLoad placementId: "), velvaToBannerAdapter2.placementId, " already registered");
            case 2:
                VelvaToBannerAdapter velvaToBannerAdapter3 = this.adapter;
                return ComposeNodeHelper.concat(new StringBuilder("BannerAdapter loadBanner placementId: "), velvaToBannerAdapter3.placementId, " requesting");
            default:
                VelvaToBannerAdapter velvaToBannerAdapter4 = this.adapter;
                // Reached by 3 and by any unmatched value.
                return ComposeNodeHelper.concat(new StringBuilder("BannerAdapter onFailedToLoad placementId: "), velvaToBannerAdapter4.placementId, " activity_not_found");
        }
    }
}
