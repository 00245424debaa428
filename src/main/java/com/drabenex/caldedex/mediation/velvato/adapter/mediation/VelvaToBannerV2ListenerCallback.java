/*
 * Defers one of four V2 banner listener messages for a placement until invoked. It forwards the
 * adapter and placement id to the matching static builder on the banner listener, and the variant
 * picks which one.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.mediation;

import kotlin.jvm.functions.Function0;

public final class VelvaToBannerV2ListenerCallback implements Function0 {
    // Selects which listener message is built
    public final int variant;
    public final VelvaToBannerAdapterV2 adapter;
    /**
     * Passed through unchanged. It is separate from the adapter's own placementId field and is not
     * compared with it here.
     */
    public final String placementId;

    public VelvaToBannerV2ListenerCallback(VelvaToBannerAdapterV2 velvaToBannerAdapterV2, String str, int i) {
        this.variant = i;
        this.adapter = velvaToBannerAdapterV2;
        this.placementId = str;
    }

    @Override
    public final Object invoke() {
        // 0 is show, 1 is click, 2 is load, and 3 or any other value is request start.
        switch (this.variant) {
            case 0:
                return VelvaToBannerAdapterV2$bannerListener$1.showMessage(this.adapter, this.placementId);
            case 1:
                return VelvaToBannerAdapterV2$bannerListener$1.clickMessage(this.adapter, this.placementId);
            case 2:
                return VelvaToBannerAdapterV2$bannerListener$1.loadMessage(this.adapter, this.placementId);
            default:
                return VelvaToBannerAdapterV2$bannerListener$1.requestStartMessage(this.adapter, this.placementId);
        }
    }
}
