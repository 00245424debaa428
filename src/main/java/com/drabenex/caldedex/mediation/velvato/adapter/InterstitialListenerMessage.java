/*
 * Lets an interstitial manager give its logger a Function0 that builds a message for one placement
 * only when invoked. It forwards the manager and placement id to one of six static builders on the
 * internal listener. The variant, fixed at construction, picks the builder.
 */
package com.drabenex.caldedex.mediation.velvato.adapter;

import kotlin.jvm.functions.Function0;

public final class InterstitialListenerMessage implements Function0 {
    // Selects which listener message is built
    public final int variant;
    public final InterstitialManagerImp manager;
    /**
     * Not checked here: whatever id was stored, including null, reaches the builder as is.
     */
    public final String placementId;

    public InterstitialListenerMessage(InterstitialManagerImp interstitialManagerImp, String str, int i) {
        this.variant = i;
        this.manager = interstitialManagerImp;
        this.placementId = str;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 4 map to display, impression, dismiss, available and load. Variant 5 and
        // any other value fall to the show message.
        switch (this.variant) {
            case 0:
                return InterstitialManagerImp$internalListener$1.displayMessage(this.manager, this.placementId);
            case 1:
                return InterstitialManagerImp$internalListener$1.impressionMessage(this.manager, this.placementId);
            case 2:
                return InterstitialManagerImp$internalListener$1.dismissMessage(this.manager, this.placementId);
            case 3:
                return InterstitialManagerImp$internalListener$1.availableMessage(this.manager, this.placementId);
            case 4:
                return InterstitialManagerImp$internalListener$1.loadMessage(this.manager, this.placementId);
            default:
                return InterstitialManagerImp$internalListener$1.showMessage(this.manager, this.placementId);
        }
    }
}
