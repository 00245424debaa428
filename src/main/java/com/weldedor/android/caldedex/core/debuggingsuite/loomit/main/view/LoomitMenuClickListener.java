/*
 * Serves as one click-listener class for seven static handlers on LoomitDebuggingSuiteActivity.
 * Each instance holds the activity and a kind set at construction. A click forwards the activity
 * and the clicked view to the matching handler.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view;

import android.view.View;

public final class LoomitMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final LoomitDebuggingSuiteActivity activity;

    public LoomitMenuClickListener(LoomitDebuggingSuiteActivity loomitDebuggingSuiteActivity, int i) {
        this.kind = i;
        this.activity = loomitDebuggingSuiteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 5 map, in order, to close, app info, A/B tests, integration report, event
        // viewer and privacy settings. Any other value, including negatives, falls to
        // onShareClicked, so a new kind added here needs its own case before default.
        switch (this.kind) {
            case 0:
                LoomitDebuggingSuiteActivity.onCloseClicked(this.activity, view);
                break;
            case 1:
                LoomitDebuggingSuiteActivity.onAppInfoClicked(this.activity, view);
                break;
            case 2:
                LoomitDebuggingSuiteActivity.onABTestsClicked(this.activity, view);
                break;
            case 3:
                LoomitDebuggingSuiteActivity.onIntegrationReportClicked(this.activity, view);
                break;
            case 4:
                LoomitDebuggingSuiteActivity.onEventViewerClicked(this.activity, view);
                break;
            case 5:
                LoomitDebuggingSuiteActivity.onPrivacySettingsClicked(this.activity, view);
                break;
            default:
                LoomitDebuggingSuiteActivity.onShareClicked(this.activity, view);
                break;
        }
    }
}
