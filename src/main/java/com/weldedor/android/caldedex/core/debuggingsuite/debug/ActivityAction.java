/*
 * Binds an Activity to one of four DeveloperSettingsScreen click handlers chosen by index, so the
 * handler can run later as a Function0. Index 0 selects interstitial, 1 rewarded, 2 the test-suite
 * handler, and any other index the debug-panel handler.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.debug;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
    public final int index;
    public final Activity activity;

    public ActivityAction(Activity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DeveloperSettingsScreen.showInterstitialClicked(this.activity);
            case 1:
                return DeveloperSettingsScreen.showRewardedClicked(this.activity);
            case 2:
                return DeveloperSettingsScreen.openVelvatoTestSuiteClicked(this.activity);
            default:
                return DeveloperSettingsScreen.openYandexDebugPanelClicked(this.activity);
        }
    }
}
