/*
 * Defers a call that builds a result from the stored InitSettings: index 0 calls
 * CaldeDexAds.initFinishedMessage and any other index calls CaldeDexAds.startWithMessage, each
 * with the settings given to the constructor.
 */
package com.weldedor.android.caldedex.core.api;

import com.drabenex.caldedex.core.api.entities.InitSettings;

import kotlin.jvm.functions.Function0;

public final class InitSettingsAction implements Function0 {
    public final int index;
    public final InitSettings settings;

    public InitSettingsAction(InitSettings initSettings, int i) {
        this.index = i;
        this.settings = initSettings;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return CaldeDexAds.initFinishedMessage(this.settings);
            default:
                return CaldeDexAds.startWithMessage(this.settings);
        }
    }
}
