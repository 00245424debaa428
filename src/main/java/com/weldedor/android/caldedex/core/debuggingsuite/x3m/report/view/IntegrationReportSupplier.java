/*
 * Defers a call on an IntegrationReportActivity behind Function0: caseIndex 0 invokes
 * IntegrationReportActivity.b with the stored activity, and any other index invokes
 * IntegrationReportActivity.a.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.view;

import kotlin.jvm.functions.Function0;

public final class IntegrationReportSupplier implements Function0 {
    public final int caseIndex;
    public final IntegrationReportActivity activity;

    public IntegrationReportSupplier(IntegrationReportActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only index 0 is special; negative indexes and indexes above 1 all reach a.
        switch (this.caseIndex) {
            case 0:
                return IntegrationReportActivity.b(activity);
            default:
                return IntegrationReportActivity.a(activity);
        }
    }
}
