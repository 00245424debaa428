/*
 * Defers one of three rewarded adapter listener messages for a placement until invoked. It
 * forwards the adapter and placement id to the static builder chosen by the variant.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.mediation;

import kotlin.jvm.functions.Function0;

public final class VelvaToRewardedListenerCallback implements Function0 {
    // Selects which listener message is built
    public final int variant;
    public final VelvaToRewardedAdapter adapter;
    public final String placementId;

    public VelvaToRewardedListenerCallback(VelvaToRewardedAdapter velvaToRewardedAdapter, String str, int i) {
        this.variant = i;
        this.adapter = velvaToRewardedAdapter;
        this.placementId = str;
    }

    @Override
    public final Object invoke() {
        // 0 is show, 1 is request start, and 2 or any other value is completion.
        switch (this.variant) {
            case 0:
                return VelvaToRewardedAdapter$listener$1.showMessage(this.adapter, this.placementId);
            case 1:
                return VelvaToRewardedAdapter$listener$1.requestStartMessage(this.adapter, this.placementId);
            default:
                // Reached by 2 and by any value not matched above.
                return VelvaToRewardedAdapter$listener$1.completionMessage(this.adapter, this.placementId);
        }
    }
}
