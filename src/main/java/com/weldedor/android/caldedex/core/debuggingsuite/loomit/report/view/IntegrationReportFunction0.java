/*
 * Defers one of three static logMessage calls tied to IntegrationReportActivity behind Kotlin's
 * Function0, picked by kind; the class stores no other state.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.view;

import kotlin.jvm.functions.Function0;

public final class IntegrationReportFunction0 implements Function0 {
    public final int kind;

    public IntegrationReportFunction0(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 reach the two addIntegrationsSection helpers, and all other values reach
        // the Companion's method.
        switch (this.kind) {
            case 0:
                return IntegrationReportActivity$addIntegrationsSection$2$1.logMessage();
            case 1:
                return IntegrationReportActivity$addIntegrationsSection$3$1.logMessage();
            default:
                return IntegrationReportActivity.Companion.logMessage();
        }
    }
}
