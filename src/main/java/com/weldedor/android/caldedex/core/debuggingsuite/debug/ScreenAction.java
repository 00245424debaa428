/*
 * Wraps one of ten DeveloperSettingsScreen operations on a stored screen instance as a Function0,
 * so it can be stored and run later; invoke() passes the screen to the method chosen by index and
 * returns its result.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.debug;

import kotlin.jvm.functions.Function0;

public final class ScreenAction implements Function0 {
    /**
     * Cases 3 and 5 are the ready checks, 4 calls removeFromParent, and the others open debuggers,
     * dialogs or tools; anything above 8 or below 0 copies the Google app id.
     */
    public final int index;
    public final DeveloperSettingsScreen screen;

    public ScreenAction(DeveloperSettingsScreen developerSettingsScreen, int i) {
        this.index = i;
        this.screen = developerSettingsScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DeveloperSettingsScreen.openGoogleAdInspectorClicked(this.screen);
            case 1:
                return DeveloperSettingsScreen.dumpJniTablesClicked(this.screen);
            case 2:
                return DeveloperSettingsScreen.showFakeCountryDialogClicked(this.screen);
            case 3:
                return DeveloperSettingsScreen.interstitialReadyClicked(this.screen);
            case 4:
                return DeveloperSettingsScreen.removeFromParent(this.screen);
            case 5:
                return DeveloperSettingsScreen.rewardedReadyClicked(this.screen);
            case 6:
                return DeveloperSettingsScreen.openMaxMediationDebuggerClicked(this.screen);
            case 7:
                return DeveloperSettingsScreen.openCreativeDebuggerClicked(this.screen);
            case 8:
                return DeveloperSettingsScreen.openLevelPlayTestSuiteClicked(this.screen);
            default:
                return DeveloperSettingsScreen.copyGoogleAppId(this.screen);
        }
    }
}
