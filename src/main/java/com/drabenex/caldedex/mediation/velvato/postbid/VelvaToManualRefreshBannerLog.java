/*
 * Builds manual-refresh banner log lines when invoked, embedding the adapter's placementId as read
 * at that moment.
 */
package com.drabenex.caldedex.mediation.velvato.postbid;

import kotlin.jvm.functions.Function0;

public final class VelvaToManualRefreshBannerLog implements Function0 {
    // Selects which log message is built
    public final int kind;
    public final VelvaToManualRefreshBannerAdapter adapter;

    public VelvaToManualRefreshBannerLog(VelvaToManualRefreshBannerAdapter velvaToManualRefreshBannerAdapter, int kind) {
        this.kind = kind;
        this.adapter = velvaToManualRefreshBannerAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Selector 0 gives the request line; with placement id p1 it reads
                // "BannerAdapter:ManualRefresh loadBanner placementId: p1 requesting".
                StringBuilder sb = new StringBuilder("BannerAdapter:ManualRefresh loadBanner placementId: ");
                sb.append(this.adapter.placementId);
                sb.append(" requesting");
                return sb.toString();
            // Any other selector gives the onDestroy line, which ends at the id with no trailing
            // word.
            default:
                StringBuilder sb2 = new StringBuilder("BannerAdapter:ManualRefresh onDestroy placementId: ");
                sb2.append(this.adapter.placementId);
                return sb2.toString();
        }
    }
}
