/*
 * Defers building a message about a Fyber ad spot event until invoke() is called; implementing
 * Kotlin's Function0 lets a caller hold the work without formatting anything up front. The
 * constructor captures an ad spot and an integer selector. invoke() switches on that selector and
 * delegates to one static message builder on a banner or fullscreen listener, passing the captured
 * spot. Both fields are final, so a given instance takes the same branch on every call.
 */
package com.drabenex.caldedex.mediation.fyber;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

import kotlin.jvm.functions.Function0;

public final class FyberAdSpotListenerAction implements Function0 {
    // Selects which listener message is built
    public final int kind;
    public final InneractiveAdSpot spot;

    /**
     * The spot is stored as given with no null check, so whatever the chosen builder does with
     * null applies at invoke time.
     */
    public FyberAdSpotListenerAction(InneractiveAdSpot inneractiveAdSpot, int kind) {
        this.kind = kind;
        this.spot = inneractiveAdSpot;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FyberBannerAdapter.FyberAdViewEventsListener.expandedMessage(this.spot);
            case 1:
                return FyberBannerAdapter.FyberAdViewEventsListener.clickedMessage(this.spot);
            case 2:
                return FyberBannerAdapter.FyberAdViewEventsListener.willCloseInternalBrowserMessage(this.spot);
            case 3:
                return FyberBannerAdapter.FyberAdViewEventsListener.collapsedMessage(this.spot);
            case 4:
                return FyberBannerAdapter.FyberAdViewEventsListener.willOpenExternalAppMessage(this.spot);
            case 5:
                return FyberBannerAdapter.FyberAdViewEventsListener.resizedMessage(this.spot);
            case 6:
                return FyberBannerAdapter.FyberLoadListener.successfulAdRequestMessage(this.spot);
            case 7:
                return FyberFullscreenAdapter.FyberLoadListener.successfulAdRequestMessage(this.spot);
            case 8:
                return FyberFullscreenAdapter.FyberPresentListener.dismissedMessage(this.spot);
            case 9:
                return FyberFullscreenAdapter.FyberPresentListener.willCloseInternalBrowserMessage(this.spot);
            case 10:
                return FyberFullscreenAdapter.FyberPresentListener.clickedMessage(this.spot);
            case 11:
                return FyberFullscreenAdapter.FyberPresentListener.willOpenExternalAppMessage(this.spot);
            // Any selector outside 0 through 11, such as 12, 99 or -1, falls through to the
            // rewarded message.
            default:
                return FyberFullscreenAdapter.FyberRewardListener.rewardedMessage(this.spot);
        }
    }
}
