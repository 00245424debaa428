/*
 * Exposes a single static entry point that configures the dependency component, starts the
 * underlying SDK and hands out the ad-format, consent-provider and event-tracking services.
 * Callers are expected to go through startWith, which passes the test and verbose flags to
 * DIComponent before the SDK is initialized. The property and consent methods log each call and
 * then delegate directly to CaldeDexSdk. The service properties are resolved lazily from
 * DIComponent.
 */
package com.weldedor.android.caldedex.core.api

import android.app.Activity
import android.content.Context
import com.drabenex.caldedex.core.api.EventTracker
import com.drabenex.caldedex.core.api.CaldeDexSdk
import com.drabenex.caldedex.core.api.entities.ConsentInformation
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.core.api.entities.UserProperties
import com.drabenex.caldedex.core.domain.cmp.CMPProviderService
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.weldedor.android.caldedex.core.di.DIComponent

object CaldeDexAds {

    /**
     * With JvmOverloads, Java callers also get an overload without initSettings that uses a
     * default InitSettings().
     */
    @JvmStatic
    @JvmOverloads
    fun startWith(activity: Activity, appKey: String, initSettings: InitSettings = InitSettings(), initCallback: (InitResult) -> Unit) {
        // DIComponent receives the flags before initialization, so anything it provides during or
        // after initialize is built with the same test and verbose settings.
        DIComponent.startWith(initSettings.test, initSettings.verbose)
        // The wrapper lambda logs completion before forwarding the result unchanged to the
        // caller's callback.
        CaldeDexSdk.initialize(activity, appKey, initSettings, { result ->
            CaldeDexLogger.info(tag = Category("SI-INIT")) { initFinishedMessage(initSettings) }
            initCallback(result)
        })
        // This is logged after initialize returns. If the callback runs synchronously, "Init
        // finished" appears before this message.
        CaldeDexLogger.info(tag = Category("SI-INIT")) { startWithMessage(initSettings) }
    }

    @JvmStatic
    fun openDebuggingSuite(context: Context) {
        CaldeDexSdk.openDebuggingSuite(context)
    }

    @JvmStatic
    fun setUserProperties(userProperties: UserProperties) {
        CaldeDexLogger.info(tag = Category("SI-INIT")) { setUserPropertiesMessage() }
        CaldeDexSdk.setUserProperties(userProperties)
    }

    @JvmStatic
    fun getUserProperties(): UserProperties {
        CaldeDexLogger.info(tag = Category("SI-INIT")) { userPropertiesMessage() }
        return CaldeDexSdk.getUserProperties()
    }

    @JvmStatic
    fun setConsentInformation(consentInformation: ConsentInformation) {
        CaldeDexLogger.info(tag = Category("SI-INIT")) { setConsentInformationMessage() }
        CaldeDexSdk.setConsentInformation(consentInformation)
    }

    /**
     * Unlike the other accessors here, this one delegates without logging.
     */
    @JvmStatic
    fun getConsentInformation(): ConsentInformation = CaldeDexSdk.getConsentInformation()

    /**
     * Get the interstitial ads interface.
     */
    @JvmStatic
    val interstitial: InterstitialAds by lazy { DIComponent.provideInterstitialAds() }

    /**
     * Get the app open ads interface.
     */
    @JvmStatic
    val appOpen: AppOpenAds by lazy { DIComponent.provideAppOpenAds() }

    /**
     * Get the rewarded ads interface.
     */
    @JvmStatic
    val rewarded: RewardedAds by lazy { DIComponent.provideRewardedAds() }

    /**
     * Get the banner ads interface.
     */
    @JvmStatic
    val banner: BannerAds by lazy { DIComponent.provideBannerAds() }

    /**
     * Like the ad properties, each instance is created on first access and reused from then on.
     * Reading one before startWith resolves it from DIComponent before the flags have been passed
     * to it.
     */
    @JvmStatic
    val CMPProvider: CMPProviderService by lazy { DIComponent.provideCMPProviderService() }

    @JvmStatic
    val eventTracker: EventTracker by lazy { DIComponent.provideEventTracker() }

    private fun Any.initFinishedMessage(initSettings: InitSettings): String =
        "Init finished, test:" + initSettings.test + ", verbose: " + initSettings.verbose

    private fun Any.startWithMessage(initSettings: InitSettings): String =
        "Called #startWith, test:" + initSettings.test + ", verbose: " + initSettings.verbose

    private fun Any.setUserPropertiesMessage(): String = "Called #setUserProperties"

    private fun Any.userPropertiesMessage(): String = "Called #getUserProperties"

    private fun Any.setConsentInformationMessage(): String = "Called #setConsentInformation"
}
