/*
 * Defers a postbid rewarded listener message by capturing the adapter and a placement id. On
 * invoke() it forwards both to the show, click or hide formatter according to the selector.
 */
package com.drabenex.caldedex.mediation.velvato.postbid;

import kotlin.jvm.functions.Function0;

public final class VelvaToPostbidRewardedListenerAction implements Function0 {
    public final String placementId;
    // Selects which listener message is built
    public final int kind;
    public final VelvaToPostbidRewardedAdapter adapter;

    public VelvaToPostbidRewardedListenerAction(VelvaToPostbidRewardedAdapter velvaToPostbidRewardedAdapter, String placementId, int kind) {
        this.kind = kind;
        this.adapter = velvaToPostbidRewardedAdapter;
        this.placementId = placementId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VelvaToPostbidRewardedAdapter$listener$1.onShowMessage(this.adapter, this.placementId);
            case 1:
                return VelvaToPostbidRewardedAdapter$listener$1.onClickMessage(this.adapter, this.placementId);
            // Selector 2 and any value other than 0 or 1 select the hide formatter.
            default:
                return VelvaToPostbidRewardedAdapter$listener$1.onHideMessage(this.adapter, this.placementId);
        }
    }
}
