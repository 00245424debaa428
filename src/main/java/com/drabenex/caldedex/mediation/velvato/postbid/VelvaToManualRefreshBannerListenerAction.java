/*
 * Defers a manual-refresh banner listener message. It captures the adapter and a separately passed
 * placement id, and invoke() forwards both to the load or click formatter depending on the
 * selector.
 */
package com.drabenex.caldedex.mediation.velvato.postbid;

import kotlin.jvm.functions.Function0;

public final class VelvaToManualRefreshBannerListenerAction implements Function0 {
    public final String placementId;
    // Selects which listener message is built
    public final int kind;
    public final VelvaToManualRefreshBannerAdapter adapter;

    public VelvaToManualRefreshBannerListenerAction(VelvaToManualRefreshBannerAdapter velvaToManualRefreshBannerAdapter, String placementId, int kind) {
        this.kind = kind;
        this.adapter = velvaToManualRefreshBannerAdapter;
        // The placement id passed here is the one forwarded, apart from whatever the adapter
        // itself holds.
        this.placementId = placementId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VelvaToManualRefreshBannerAdapter$listener$1.onLoadMessage(this.adapter, this.placementId);
            default:
                return VelvaToManualRefreshBannerAdapter$listener$1.onClickMessage(this.adapter, this.placementId);
        }
    }
}
