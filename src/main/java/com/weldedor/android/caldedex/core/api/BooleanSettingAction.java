/*
 * Packs fourteen zero-argument callbacks into one class. The constructor stores a boolean and a
 * case index, and invoke() uses the index to pick which static or companion method receives that
 * boolean. It returns the method's result unchanged. Because both fields are final, repeated calls
 * on one instance always take the same branch.
 */
package com.weldedor.android.caldedex.core.api;

import com.drabenex.caldedex.core.domain.banner.BannerVisibility;
import com.drabenex.caldedex.core.domain.cmp.CMPProviderService;
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinInitializer;
import com.drabenex.caldedex.mediation.velvato.CaldeDexVelvaToMediationNetwork;
import com.weldedor.android.caldedex.core.debuggingsuite.debug.DeveloperSettingsScreen;
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.EventViewerActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.detail.EventViewerDetailActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.appinfo.view.AppInfoActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.privacy.view.PrivacySettingsActivity;

import kotlin.jvm.functions.Function0;

public final class BooleanSettingAction implements Function0 {
    /**
     * Chosen at construction; values 0 to 12 have their own cases, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int index;
    /**
     * The single argument forwarded by every branch; for example, index 9 with true returns
     * "Setting setDoNotSell with value: true".
     */
    public final boolean enabled;

    public BooleanSettingAction(boolean z, int i) {
        this.index = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        // Read once into a local so that every branch sees the same value.
        boolean z = this.enabled;
        switch (this.index) {
            case 0:
                return AppOpenAds.anyReadyMessage(z);
            case 1:
                return InterstitialAds.anyReadyMessage(z);
            case 2:
                return RewardedAds.isAnyReadyMessage(z);
            case 3:
                return DeveloperSettingsScreen.describeInterstitialReady(z);
            case 4:
                return DeveloperSettingsScreen.describeRewardedReady(z);
            case 5:
                return ((EventViewerActivity.Companion) null).flagMessage(z);
            case 6:
                return ((EventViewerDetailActivity.Companion) null).flagMessage(z);
            case 7:
                return ((AppInfoActivity.Companion) null).flagMessage(z);
            case 8:
                return ((PrivacySettingsActivity.Companion) null).flagMessage(z);
            case 9:
                AppLovinInitializer appLovinInitializer = AppLovinInitializer.INSTANCE;
                return "Setting setDoNotSell with value: " + z;
            // Cases 10 and 11 build identical text from the flag, so with false both return
            // "isInitialized: false".
            case 10:
                CaldeDexVelvaToMediationNetwork.Companion companion = CaldeDexVelvaToMediationNetwork.Companion;
                return "isInitialized: " + z;
            case 11:
                return "isInitialized: " + z;
            case 12:
                return BannerVisibility.visibilityMessage(z);
            // Index 13 and any unlisted number reach this branch.
            default:
                return CMPProviderService.flagMessage(z);
        }
    }
}
