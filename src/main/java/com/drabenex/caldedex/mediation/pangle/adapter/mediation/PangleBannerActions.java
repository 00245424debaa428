/*
 * Produces banner log text on demand: the integer fixed at construction picks, in invoke, either a
 * constant lifecycle message or a message that the banner adapter's interaction-listener or
 * load-listener helpers build from the held adapter.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.mediation;

import kotlin.jvm.functions.Function0;

public final class PangleBannerActions implements Function0 {
    public final int $r8$classId;
    public final PangleBannerAdapter adapter;

    public PangleBannerActions(PangleBannerAdapter pangleBannerAdapter, int i) {
        this.$r8$classId = i;
        this.adapter = pangleBannerAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 and 1 never touch the adapter, and any value outside 0 to 4, such as 5 or -1,
        // returns the ad-loaded message.
        switch (this.$r8$classId) {
            case 0:
                return "Banner: onDestroy";
            case 1:
                return "Banner: onLoad";
            case 2:
                return PangleBannerAdapter$interactionListener$1.access$dismissedLogMessage(this.adapter);
            case 3:
                return PangleBannerAdapter$interactionListener$1.access$showedLogMessage(this.adapter);
            case 4:
                return PangleBannerAdapter$interactionListener$1.access$clickedLogMessage(this.adapter);
            default:
                return PangleBannerAdapter$makeAdLoadListener$1.access$adLoadedMessage(this.adapter);
        }
    }
}
