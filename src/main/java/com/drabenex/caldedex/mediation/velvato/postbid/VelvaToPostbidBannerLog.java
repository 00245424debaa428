/*
 * Builds postbid banner log lines on demand from the adapter's tag and placementId, adding
 * isRegistered for the destroy line. All of these are read when invoke() runs, not at
 * construction. Every line begins with the tag.
 */
package com.drabenex.caldedex.mediation.velvato.postbid;

import kotlin.jvm.functions.Function0;

public final class VelvaToPostbidBannerLog implements Function0 {
    // Selects which log message is built
    public final int kind;
    public final VelvaToPostbidBannerAdapter adapter;

    public VelvaToPostbidBannerLog(VelvaToPostbidBannerAdapter velvaToPostbidBannerAdapter, int kind) {
        this.kind = kind;
        this.adapter = velvaToPostbidBannerAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VelvaToPostbidBannerAdapter velvaToPostbidBannerAdapter = this.adapter;
                // With tag T, placement p1 and isRegistered false, this yields "T onDestroy
                // placementId: p1 | isRegistered: false"; string concatenation prints null fields
                // as null.
                return velvaToPostbidBannerAdapter.tag + " onDestroy placementId: " + velvaToPostbidBannerAdapter.placementId + " | isRegistered: " + velvaToPostbidBannerAdapter.isRegistered;
            case 1:
                StringBuilder sb = new StringBuilder();
                VelvaToPostbidBannerAdapter velvaToPostbidBannerAdapter2 = this.adapter;
                sb.append(velvaToPostbidBannerAdapter2.tag);
                sb.append(" OnLoad placementId: ");
                sb.append(velvaToPostbidBannerAdapter2.placementId);
                // Selector 1 builds the line whose text reports the placement as already
                // registered.
                sb.append(" already registered");
                return sb.toString();
            // Selector 2 and every value other than 0 or 1 give the loadBanner requesting line.
            default:
                StringBuilder sb2 = new StringBuilder();
                VelvaToPostbidBannerAdapter velvaToPostbidBannerAdapter3 = this.adapter;
                sb2.append(velvaToPostbidBannerAdapter3.tag);
                sb2.append(" loadBanner placementId: ");
                sb2.append(velvaToPostbidBannerAdapter3.placementId);
                sb2.append(" requesting");
                return sb2.toString();
        }
    }
}
