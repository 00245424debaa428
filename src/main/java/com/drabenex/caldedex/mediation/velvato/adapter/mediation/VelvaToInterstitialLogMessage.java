/*
 * Builds one of seven interstitial adapter log lines on invoke. Variants 0 to 3 combine the
 * adapter's logTag and placement id directly. Variants 4 to 6 pass only the adapter to static
 * builders on its listener. Nothing is computed until invoke, so the fields are read at the time
 * the message is built.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.mediation;

import kotlin.jvm.functions.Function0;

import unnamed.ComposeNodeHelper;

public final class VelvaToInterstitialLogMessage implements Function0 {
    // Selects which log message is built
    public final int variant;
    public final VelvaToInterstitialAdapter adapter;

    public VelvaToInterstitialLogMessage(VelvaToInterstitialAdapter velvaToInterstitialAdapter, int i) {
        this.variant = i;
        this.adapter = velvaToInterstitialAdapter;
    }

    @Override
    public final Object invoke() {
        // 0 is requesting, 1 is loaded, 2 is a load failure, 3 is destroy, 4 is unavailable, 5 is
        // show, and 6 or any other value is click.
        switch (this.variant) {
            case 0:
                VelvaToInterstitialAdapter velvaToInterstitialAdapter = this.adapter;
                // For example, logTag T and placement p1 give "T Requesting p1".
                return velvaToInterstitialAdapter.logTag + " Requesting " + velvaToInterstitialAdapter.placementId;
            case 1:
                VelvaToInterstitialAdapter velvaToInterstitialAdapter2 = this.adapter;
                StringBuilder sb = new StringBuilder();
                sb.append(velvaToInterstitialAdapter2.logTag);
                sb.append(" onLoaded isAvailable ");
                // The builder already holds the tag and label. concat receives it together with
                // the placement id and the " v2" suffix.
                return ComposeNodeHelper.concat(sb, velvaToInterstitialAdapter2.placementId, " v2");
            case 2:
                VelvaToInterstitialAdapter velvaToInterstitialAdapter3 = this.adapter;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(velvaToInterstitialAdapter3.logTag);
                sb2.append(" onFailedToLoad isNotAvailable ");
                // Mirrors variant 1 but with the failure label, so load success and failure lines
                // differ only in that label.
                return ComposeNodeHelper.concat(sb2, velvaToInterstitialAdapter3.placementId, " v2");
            case 3:
                VelvaToInterstitialAdapter velvaToInterstitialAdapter4 = this.adapter;
                return velvaToInterstitialAdapter4.logTag + " onDestroy placementId: " + velvaToInterstitialAdapter4.placementId;
            case 4:
                // From here on no placement id is passed, so any id in these lines comes from the
                // listener builder itself.
                return VelvaToInterstitialAdapter$listener$1.unavailableMessage(this.adapter);
            case 5:
                return VelvaToInterstitialAdapter$listener$1.showMessage(this.adapter);
            default:
                return VelvaToInterstitialAdapter$listener$1.clickMessage(this.adapter);
        }
    }
}
