/*
 * Wraps an SDK display error in a Function0 so the error text is produced only when invoke() runs,
 * choosing the banner or fullscreen listener's formatter by the captured selector.
 */
package com.drabenex.caldedex.mediation.fyber;

import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import kotlin.jvm.functions.Function0;

public final class FyberDisplayErrorAction implements Function0 {
    // Selects which display error message is built
    public final int kind;
    public final InneractiveUnitController.AdDisplayError error;

    public FyberDisplayErrorAction(InneractiveUnitController.AdDisplayError adDisplayError, int kind) {
        this.kind = kind;
        this.error = adDisplayError;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FyberBannerAdapter.FyberAdViewEventsListener.errorStateMessage(this.error);
            // Any selector but 0 picks the fullscreen formatter.
            default:
                return FyberFullscreenAdapter.FyberPresentListener.errorStateMessage(this.error);
        }
    }
}
