/*
 * Gathers thirty argument-free lookups behind one Function0. The constructor stores only an index,
 * and invoke() runs the matching static or companion call and returns its result as a plain
 * Object. Two instances built with the same index therefore behave the same. The branches cover ad
 * providers on CaldeDexAds, banner event messages, developer-settings messages, debug-screen
 * creation messages, toolbar default buttons, a network status check, testing-tool messages, DI
 * config creation and error tracking. Callers must cast the result to whatever type the chosen
 * branch produces.
 */
package com.weldedor.android.caldedex.core.api;

import com.drabenex.caldedex.core.infrastructure.errortracking.domain.service.ErrorTrackingService;
import com.weldedor.android.caldedex.core.banner.BannerAd;
import com.weldedor.android.caldedex.core.debuggingsuite.debug.DeveloperSettingsHelper;
import com.weldedor.android.caldedex.core.debuggingsuite.inapp.view.InAppNetworkTestingActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.view.ABTestActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar;
import com.weldedor.android.caldedex.core.debuggingsuite.main.view.DebuggingSuiteActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.main.view.widget.X3MToolbar;
import com.weldedor.android.caldedex.core.debuggingsuite.privacy.cmp.view.CMPVendorsActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus.MetaViaAdMobNetworkStatusProvider;
import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.TestingTool;
import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.view.TestingToolsActivity;
import com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.view.IntegrationReportActivity;
import com.weldedor.android.caldedex.core.di.DIComponent;
import com.weldedor.android.caldedex.core.domain.context.ToggleableActivityProvider;

import kotlin.jvm.functions.Function0;

public final class ProviderAccessor implements Function0 {
    /**
     * Selects the branch; 0 to 28 map to their own cases, and every other value, negatives
     * included, goes to the error-tracking default.
     */
    public final int index;

    public ProviderAccessor(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Indexes 0-7 go to CaldeDexAds: event tracker, consent, user properties, the four ad
            // formats, then the CMP provider.
            case 0:
                return CaldeDexAds.provideEventTracker();
            case 1:
                return CaldeDexAds.setConsentInformationMessage();
            case 2:
                return CaldeDexAds.setUserPropertiesMessage();
            case 3:
                return CaldeDexAds.provideInterstitialAds();
            case 4:
                return CaldeDexAds.provideAppOpenAds();
            case 5:
                return CaldeDexAds.provideRewardedAds();
            case 6:
                return CaldeDexAds.provideBannerAds();
            case 7:
                return CaldeDexAds.provideCmpProvider();
            // Indexes 8 to 12 return BannerAd messages in load-lifecycle order: requested,
            // succeeded, failed, then click and impression.
            case 8:
                return BannerAd.loadRequestedMessage();
            case 9:
                return BannerAd.loadSucceededMessage();
            case 10:
                return BannerAd.loadFailedMessage();
            case 11:
                return BannerAd.clickedMessage();
            case 12:
                return BannerAd.impressionMessage();
            // Cases 13 and 14 return DeveloperSettingsHelper's texts for a missing class and a
            // missing method.
            case 13:
                return DeveloperSettingsHelper.missingClassMessage();
            case 14:
                return DeveloperSettingsHelper.missingMethodMessage();
            // Cases 15, 16, 17, 19, 21, 25 and 26 each return the creationMessage of a screen
            // class's companion.
            case 15:
                return ((InAppNetworkTestingActivity.Companion) null).creationMessage();
            case 16:
                return ((ABTestActivity.Companion) null).creationMessage();
            case 17:
                return ((LoomitDebuggingSuiteActivity.Companion) null).creationMessage();
            // Cases 18 and 20 return the default button sets of the two toolbars.
            case 18:
                return LoomitToolbar.Button.defaultButtons();
            case 19:
                return ((DebuggingSuiteActivity.Companion) null).creationMessage();
            case 20:
                return X3MToolbar.Button.defaultButtons();
            case 21:
                return ((CMPVendorsActivity.Companion) null).creationMessage();
            // Case 22 returns the outcome of MetaViaAdMobNetworkStatusProvider.isDebugEnabled, so
            // the caller receives whatever type that check yields.
            case 22:
                return MetaViaAdMobNetworkStatusProvider.isDebugEnabled();
            case 23:
                return TestingTool.GoogleTestingTool.fallbackAttemptMessage();
            case 24:
                return TestingTool.GoogleTestingTool.inspectorClosedMessage();
            case 25:
                return ((TestingToolsActivity.Companion) null).creationMessage();
            case 26:
                return ((IntegrationReportActivity.Companion) null).creationMessage();
            // Case 27 returns what DIComponent.createConfig produces, and 28 returns the message
            // for a null top provider.
            case 27:
                return DIComponent.createConfig();
            case 28:
                return ToggleableActivityProvider.topProviderNullMessage();
            default:
                return ErrorTrackingService.trackingMessage();
        }
    }
}
