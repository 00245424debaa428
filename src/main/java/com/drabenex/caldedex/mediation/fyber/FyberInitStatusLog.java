/*
 * Turns a Fyber marketplace initialization status into a log line on demand, prefixing the
 * status's name() with either a plain or an error label.
 */
package com.drabenex.caldedex.mediation.fyber;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

import kotlin.jvm.functions.Function0;

public final class FyberInitStatusLog implements Function0 {
    public final OnFyberMarketplaceInitializedListener.FyberInitStatus status;
    // Selects which log message is built
    public final int kind;

    public FyberInitStatusLog(OnFyberMarketplaceInitializedListener.FyberInitStatus fyberInitStatus, int kind) {
        this.kind = kind;
        this.status = fyberInitStatus;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // status.name() is called only here, so a null status throws NullPointerException
                // at invoke time, not at construction.
                return "Initialization: " + this.status.name();
            default:
                return "Initialization: error " + this.status.name();
        }
    }
}
