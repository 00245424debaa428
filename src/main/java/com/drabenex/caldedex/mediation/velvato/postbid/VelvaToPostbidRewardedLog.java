/*
 * Builds postbid rewarded log lines on demand. The destroy and request lines are assembled from
 * the adapter's tag and placementId, read when invoke() runs. The remaining case delegates to the
 * availability formatter with only the adapter.
 */
package com.drabenex.caldedex.mediation.velvato.postbid;

import kotlin.jvm.functions.Function0;

public final class VelvaToPostbidRewardedLog implements Function0 {
    // Selects which log message is built
    public final int kind;
    public final VelvaToPostbidRewardedAdapter adapter;

    public VelvaToPostbidRewardedLog(VelvaToPostbidRewardedAdapter velvaToPostbidRewardedAdapter, int kind) {
        this.kind = kind;
        this.adapter = velvaToPostbidRewardedAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                VelvaToPostbidRewardedAdapter velvaToPostbidRewardedAdapter = this.adapter;
                String str = velvaToPostbidRewardedAdapter.tag;
                String str2 = velvaToPostbidRewardedAdapter.placementId;
                // With tag T and placement p1 this gives "T onDestroy placementId: p1".
                return str + " onDestroy placementId: " + str2;
            case 1:
                StringBuilder sb = new StringBuilder();
                VelvaToPostbidRewardedAdapter velvaToPostbidRewardedAdapter2 = this.adapter;
                sb.append(velvaToPostbidRewardedAdapter2.tag);
                sb.append(" Requesting ");
                sb.append(velvaToPostbidRewardedAdapter2.placementId);
                return sb.toString();
            // Selector 2 and every unmatched value, negatives included, go here.
            default:
                return VelvaToPostbidRewardedAdapter$listener$1.onAvailableMessage(this.adapter);
        }
    }
}
