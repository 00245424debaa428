/*
 * Defers one of two banner failure messages for a placement until invoke is called. Variant 0 asks
 * the internal listener for the show-failure text. Any other variant asks for the failed-to-load
 * text. The manager and placement id are passed through unchanged.
 */
package com.drabenex.caldedex.mediation.velvato.adapter;

import kotlin.jvm.functions.Function0;

public final class BannerListenerMessage implements Function0 {
    // Selects which listener message is built
    public final int variant;
    public final BannerManagerImp manager;
    public final String placementId;

    public BannerListenerMessage(BannerManagerImp bannerManagerImp, String str, int i) {
        this.variant = i;
        this.manager = bannerManagerImp;
        this.placementId = str;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched, so 1 or any other value yields the load-failure text.
        switch (this.variant) {
            case 0:
                return BannerManagerImp$internalListener$1.showFailureMessage(this.manager, this.placementId);
            default:
                return BannerManagerImp$internalListener$1.failedToLoadMessage(this.manager, this.placementId);
        }
    }
}
