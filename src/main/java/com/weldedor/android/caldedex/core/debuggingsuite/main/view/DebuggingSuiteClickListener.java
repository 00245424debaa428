/*
 * Acts as the single click-listener class for the debugging suite's main screen. Each instance
 * pairs the DebuggingSuiteActivity with a kind chosen when the listener is created. onClick
 * forwards that activity and the clicked view to one of nine handlers.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.main.view;

import android.view.View;

public final class DebuggingSuiteClickListener implements View.OnClickListener {
    public final int kind;
    public final DebuggingSuiteActivity activity;

    public DebuggingSuiteClickListener(DebuggingSuiteActivity debuggingSuiteActivity, int i) {
        this.kind = i;
        this.activity = debuggingSuiteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 goes to the observeViewModel button helper. Kinds 1 to 7 go, in order, to the
        // event viewer, in-app testing, privacy settings, app info, A/B tests, integration report
        // and log sharing handlers. Any other kind, negatives included, goes to onCloseClicked, so
        // a new kind must be given a case ahead of default.
        switch (this.kind) {
            case 0:
                DebuggingSuiteActivity$observeViewModel$2$1.onButtonClick(this.activity, view);
                break;
            case 1:
                DebuggingSuiteActivity.onEventViewerClicked(this.activity, view);
                break;
            case 2:
                DebuggingSuiteActivity.onInAppTestingClicked(this.activity, view);
                break;
            case 3:
                DebuggingSuiteActivity.onPrivacySettingsClicked(this.activity, view);
                break;
            case 4:
                DebuggingSuiteActivity.onAppInfoClicked(this.activity, view);
                break;
            case 5:
                DebuggingSuiteActivity.onABTestsClicked(this.activity, view);
                break;
            case 6:
                DebuggingSuiteActivity.onIntegrationReportClicked(this.activity, view);
                break;
            case 7:
                DebuggingSuiteActivity.onShareLogsClicked(this.activity, view);
                break;
            default:
                DebuggingSuiteActivity.onCloseClicked(this.activity, view);
                break;
        }
    }
}
