/*
 * Builds an ironSource error log message from a stored error, choosing between the banner
 * listener's formatter and the initializer's formatter by selector; nothing is formatted until
 * invoke runs.
 */
package com.drabenex.caldedex.mediation.ironsource;

import com.drabenex.caldedex.mediation.ironsource.init.IronSourceInitializer$initialize$2$1$1$1;
import com.ironsource.mediationsdk.logger.IronSourceError;

import kotlin.jvm.functions.Function0;

public final class ErrorLogSupplier implements Function0 {
    // picks which message this supplier builds
    public final int selector;

    public final IronSourceError error;

    public ErrorLogSupplier(IronSourceError error, int selector) {
        this.selector = selector;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Only 0 routes to the banner formatter; every other value, negative ones included, goes
        // to the initializer formatter.
        switch (selector) {
            case 0:
                return IronSourceBannerAdapter$listener$1.errorMessage(error);
            default:
                return IronSourceInitializer$initialize$2$1$1$1.errorMessage(error);
        }
    }
}
