/*
 * Builds one of six rewarded adapter log lines on invoke. Variants 0 to 3 combine the adapter's
 * logTag and placement id directly. Variants 4 and 5 pass only the adapter to static builders on
 * its listener. It follows the interstitial adapter's layout but has no unavailable or show
 * variant.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.mediation;

import kotlin.jvm.functions.Function0;

import unnamed.ComposeNodeHelper;

public final class VelvaToRewardedLogMessage implements Function0 {
    // Selects which log message is built
    public final int variant;
    public final VelvaToRewardedAdapter adapter;

    public VelvaToRewardedLogMessage(VelvaToRewardedAdapter velvaToRewardedAdapter, int i) {
        this.variant = i;
        this.adapter = velvaToRewardedAdapter;
    }

    @Override
    public final Object invoke() {
        // 0 is requesting, 1 is loaded, 2 is a load failure, 3 is destroy, 4 is click, and 5 or
        // any other value is hide.
        switch (this.variant) {
            case 0:
                VelvaToRewardedAdapter velvaToRewardedAdapter = this.adapter;
                // Both fields are read when invoked. For example, logTag T and placement p1 give
                // "T Requesting p1".
                return velvaToRewardedAdapter.logTag + " Requesting " + velvaToRewardedAdapter.placementId;
            case 1:
                VelvaToRewardedAdapter velvaToRewardedAdapter2 = this.adapter;
                StringBuilder sb = new StringBuilder();
                sb.append(velvaToRewardedAdapter2.logTag);
                sb.append(" onLoaded isAvailable ");
                // The prefix builder, placement id and " v2" suffix are handed to
                // ComposeNodeHelper.concat together.
                return ComposeNodeHelper.concat(sb, velvaToRewardedAdapter2.placementId, " v2");
            case 2:
                VelvaToRewardedAdapter velvaToRewardedAdapter3 = this.adapter;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(velvaToRewardedAdapter3.logTag);
                sb2.append(" onFailedToLoad isNotAvailable ");
                // Same shape as variant 1 but with the failure label.
                return ComposeNodeHelper.concat(sb2, velvaToRewardedAdapter3.placementId, " v2");
            case 3:
                VelvaToRewardedAdapter velvaToRewardedAdapter4 = this.adapter;
                // For example, logTag T and placement p1 give "T onDestroy placementId: p1".
                return velvaToRewardedAdapter4.logTag + " onDestroy placementId: " + velvaToRewardedAdapter4.placementId;
            case 4:
                // The click and hide lines get only the adapter, so no stored placement id is
                // passed here.
                return VelvaToRewardedAdapter$listener$1.clickMessage(this.adapter);
            default:
                return VelvaToRewardedAdapter$listener$1.hideMessage(this.adapter);
        }
    }
}
