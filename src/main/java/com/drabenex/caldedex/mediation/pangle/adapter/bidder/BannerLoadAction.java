/*
 * Provides the banner adapter's load-listener result on demand. Kind 0 returns a fixed string, and
 * any other kind asks the loaded-event helper with the stored adapter.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder;

import kotlin.jvm.functions.Function0;

public final class BannerLoadAction implements Function0 {
    public final int kind;
    public final PangleBannerC2SAdapter adapter;

    public BannerLoadAction(PangleBannerC2SAdapter pangleBannerC2SAdapter, int kind) {
        this.kind = kind;
        this.adapter = pangleBannerC2SAdapter;
    }

    @Override
    public final Object invoke() {
        // The adapter is read into a local before the switch, yet only the non-zero branch uses
        // it.
        PangleBannerC2SAdapter pangleBannerC2SAdapter = this.adapter;
        switch (this.kind) {
            case 0:
                return "Banner: onLoad";
            default:
                return PangleBannerC2SAdapter$loadListener$1.onAdLoaded$lambda$2(pangleBannerC2SAdapter);
        }
    }
}
