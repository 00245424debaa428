/*
 * Wraps one of four AdTypeLogger message builders as a Function0, so the log text is built only
 * when invoke is called. The variant passed to the constructor picks the warning, info, error or
 * debug builder.
 */
package com.drabenex.caldedex.core.utils.logging;

import kotlin.jvm.functions.Function0;

public final class AdTypeLogAction implements Function0 {
    // Selects which logger message this action builds
    public final int variant;
    public final AdTypeLogger logger;
    public final Function0 message;

    public AdTypeLogAction(AdTypeLogger adTypeLogger, Function0 function0, int i) {
        this.variant = i;
        this.logger = adTypeLogger;
        this.message = function0;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched explicitly. Any other value, including negatives, gets the
        // debug message rather than being rejected.
        switch (this.variant) {
            case 0:
                return AdTypeLogger.warningMessage(this.logger, this.message);
            case 1:
                return AdTypeLogger.infoMessage(this.logger, this.message);
            case 2:
                return AdTypeLogger.errorMessage(this.logger, this.message);
            default:
                return AdTypeLogger.debugMessage(this.logger, this.message);
        }
    }
}
