/*
 * Connects the AppLovin MAX SDK to the mediation core by initializing it, passing on consent and
 * user settings, and building banner, rewarded, interstitial and app-open adapters from a
 * parameter map. Each path resolves a context, updates consent, parses the parameters into a
 * config and wraps a MAX ad object in an adapter. All instances share one companion state: a weak
 * activity reference and two destroy flags. The activity reference is stored by SDK initialization
 * and by the banner, rewarded and interstitial factories, and later calls read it. So a user
 * identifier update takes effect only after one of those calls has stored an activity that is
 * still alive.
 */
package com.drabenex.caldedex.mediation.applovin

import android.app.Activity
import android.app.Application
import android.content.Context

import com.applovin.sdk.AppLovinSdk
import com.drabenex.caldedex.core.domain.appopen.AppOpenAdapter
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.ConfigurableMediationNetwork
import com.drabenex.caldedex.core.domain.mediation.MediationAdapterConfiguration
import com.drabenex.caldedex.core.domain.mediation.MediationAdapterProperty
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinAppOpenAd
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinAppOpenAdapter
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinBannerAd
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinBannerAdapter
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinConfig
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinConfigParser
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinInitializer
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinInterstitialShowableAdapter
import com.drabenex.caldedex.mediation.applovin.internal.AppLovinRewardedAdapter
import com.drabenex.caldedex.mediation.applovin.internal.MaxInterstitial
import com.drabenex.caldedex.mediation.applovin.internal.MaxRewarded
import com.drabenex.caldedex.mediation.applovin.internal.applySdkSettings
import com.drabenex.caldedex.mediation.applovin.internal.maxCategory
import com.drabenex.caldedex.mediation.applovin.internal.maxPobCategory
import com.drabenex.caldedex.mediation.applovin.max.aps.MaxMediationAPS

import java.lang.ref.WeakReference

open class CaldeDexMaxPostbidMediationNetwork : ConfigurableMediationNetwork, MediationNetwork {

    /**
     * Only an Updated user id is handled. Any other property state is ignored. A null or empty
     * identifier is ignored too. If no activity was stored, or it has been collected, the update
     * is silently dropped rather than queued.
     */
    override fun update(configuration: MediationAdapterConfiguration) {
        when (configuration.userId) {
            is MediationAdapterProperty.Updated -> {
                val userIdentifier =
                    (configuration.userId as MediationAdapterProperty.Updated<String?>).value
                if (userIdentifier.isNullOrEmpty().not()) {
                    // we need an activity to set the userIdentifier
                    activityReference?.get()?.let { activity ->
                        CaldeDexLogger.debug(AppLovinInitializer.logTag) { "update userIdentifier: $userIdentifier" }
                        AppLovinSdk.getInstance(activity)!!.settings.userIdentifier = userIdentifier
                    }
                }
            }

            else -> Unit
        }
    }

    override suspend fun initialize(
        params: Map<String, Any?>,
        applicationContext: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        return initializeSdk(params, applicationContext, activity)
    }

    /**
     * Runs the COPPA check, the destroy flags, consent, SDK key parsing and then
     * AppLovinInitializer.initialize, in that order. The first failing step's error is returned
     * and the later steps are skipped. A COPPA error therefore leaves the destroy flags unchanged.
     */
    override suspend fun isInitialized(
        params: Map<String, Any?>,
        context: Context
    ): Either<AdapterLoadError, Boolean> {
        val coppaResult = AppLovinInitializer.checkCoppa(params)
        val coppaAge = when (coppaResult) {
            is Either.Error -> return coppaResult.error.error()
            is Either.Success -> coppaResult.value
        }

        // Only the presence of the key counts. An entry such as "adapter_max_destroy_banner" to
        // false or to null still sets the flag to true.
        val shouldDestroy = params.containsKey("adapter_max_destroy_banner")
        val shouldDestroyFullscreen =
            params.containsKey("adapter_max_destroy_fullscreen")
        val shouldDestroyNoEcpmAd =
            params.containsKey("adapter_max_accept_no_ecpm_disabled")
        destroyBanners = shouldDestroy
        destroyFullscreenAds = shouldDestroyFullscreen

        // The context passed to consent is the stored activity if it is still alive, otherwise the
        // context given here.
        AppLovinInitializer.updateConsent(resolveContext(context), adapterName, params)

        val sdkKey = AppLovinAdapterParams.parse(params, "max", null, Category.maxCategory)
        val extractedSdkKey = when (sdkKey) {
            is Either.Error -> return sdkKey.error.error()
            is Either.Success -> sdkKey.value
        }

        return AppLovinInitializer.initialize(context, extractedSdkKey)
    }

    /**
     * The activity is stored before it is checked. A call with a collected or null activity
     * therefore overwrites an earlier live reference, and later update and resolveContext calls
     * lose it.
     */
    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        activityReference = activity
        AppLovinInitializer.updateConsent(resolveContext(applicationContext), adapterName, params)
        if (activityReference?.get() == null) {
            // A missing activity fails the request before the parameters are parsed, so a parse
            // error is never reported in that case.
            return AdapterLoadError.RequestFailed(adapterCode = "MISSING_ACTIVITY").error()
        }
        val extractResult = AppLovinConfigParser.parse(params)
        val config = when (extractResult) {
            is Either.Error -> return extractResult.error.error()
            is Either.Success -> extractResult.value
        }
        val adUnitId = config.adUnitId
        // The bid map is taken from the shared APS store each time an adapter is built. It is
        // empty when the config has no APS key or the store returns nothing.
        val bid =
            config.popApsResponse()
        // The logging scope is chosen by ad type, so each format logs under its own scope.
        val logScope = AppLovinAdapterParams.extractLoggingScope(AdType.BANNER)
        val autoRefreshEnabled = config.autoRefreshEnabled
        val refreshControlled = config.refreshControlled
        val bannerPlacement = config.placement
        return AppLovinBannerAdapter(
            AppLovinBannerAd(
                adUnitId,
                bannerPlacement,
                bannerSize,
                adapterName,
                bid,
                autoRefreshEnabled,
                refreshControlled,
                logScope
            )
        ).success()
    }

    /**
     * Follows the same order as the banner factory: store the activity, update consent, require a
     * live activity, parse the config, then build the ad.
     */
    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        activityReference = activity
        AppLovinInitializer.updateConsent(resolveContext(applicationContext), adapterName, params)
        if (activityReference?.get() == null) {
            return AdapterLoadError.RequestFailed(adapterCode = "MISSING_ACTIVITY").error()
        }
        val extractResult = AppLovinConfigParser.parse(params)
        val config = when (extractResult) {
            is Either.Error -> return extractResult.error.error()
            is Either.Success -> extractResult.value
        }
        return AppLovinRewardedAdapter(
            MaxRewarded(
                config.adUnitId,
                adapterName,
                config.popApsResponse(),
                AppLovinAdapterParams.extractLoggingScope(AdType.REWARDED)
            )
        ).success()
    }

    /**
     * Same sequence as the rewarded factory, producing a showable interstitial adapter around a
     * MAX interstitial.
     */
    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        activityReference = activity
        AppLovinInitializer.updateConsent(resolveContext(applicationContext), adapterName, params)
        if (activityReference?.get() == null) {
            return AdapterLoadError.RequestFailed(adapterCode = "MISSING_ACTIVITY").error()
        }
        val extractResult = AppLovinConfigParser.parse(params)
        val config = when (extractResult) {
            is Either.Error -> return extractResult.error.error()
            is Either.Success -> extractResult.value
        }
        return AppLovinInterstitialShowableAdapter(
            MaxInterstitial(
                config.adUnitId,
                adapterName,
                config.popApsResponse(),
                AppLovinAdapterParams.extractLoggingScope(AdType.INTERSTITIAL)
            )
        ).success()
    }

    /**
     * Unlike the other factories, this one neither stores the given activity nor requires one. It
     * relies on whatever activity an earlier call stored, or falls back to the application
     * context.
     */
    override suspend fun createAppOpenAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, AppOpenAdapter> {
        val extractedContext = resolveContext(applicationContext)
        AppLovinInitializer.updateConsent(extractedContext, adapterName, params)
        val extractResult = AppLovinConfigParser.parse(params)
        val config = when (extractResult) {
            is Either.Error -> return extractResult.error.error()
            is Either.Success -> extractResult.value
        }
        return AppLovinAppOpenAdapter(
            AppLovinAppOpenAd(
                config.adUnitId,
                adapterName,
                config.popApsResponse(),
                AppLovinAdapterParams.extractLoggingScope(AdType.APP_OPEN)
            )
        ).success()
    }

    /**
     * Applies the SDK settings as soon as the key parses, before the COPPA check. A COPPA failure
     * therefore still leaves those settings applied. The stored activity and destroy flags are set
     * only after COPPA passes.
     */
    private suspend fun initializeSdk(
        params: Map<String, Any?>,
        applicationContext: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        val sdkKey = AppLovinAdapterParams.parse(params, "max", null, Category.maxCategory)
        // settings are applied as soon as the parameters could be read; the result is not used
        when (sdkKey) {
            is Either.Error -> sdkKey.error.error()
            is Either.Success -> {
                applySdkSettings(applicationContext, sdkKey.value)
                Unit.success()
            }
        }
        val coppaResult = AppLovinInitializer.checkCoppa(params)
        val coppaAge = when (coppaResult) {
            is Either.Error -> return coppaResult.error.error()
            is Either.Success -> coppaResult.value
        }

        activityReference = activity
        val shouldDestroy = params.containsKey("adapter_max_destroy_banner")
        val shouldDestroyFullscreen =
            params.containsKey("adapter_max_destroy_fullscreen")
        val shouldDestroyNoEcpmAd =
            params.containsKey("adapter_max_accept_no_ecpm_disabled")
        destroyBanners = shouldDestroy
        destroyFullscreenAds = shouldDestroyFullscreen

        // A key parse failure is returned here, after the activity and flags have already been
        // updated.
        val extractedSdkKey = when (sdkKey) {
            is Either.Error -> return sdkKey.error.error()
            is Either.Success -> sdkKey.value
        }
        val finalContext = resolveContext(applicationContext)
        // The synchronous initialize runs first. Only the result of initializeAsync is returned to
        // the caller.
        AppLovinInitializer.initialize(finalContext, extractedSdkKey)
        return AppLovinInitializer.initializeAsync(finalContext, extractedSdkKey)
    }

    companion object {
        /**
         * Kept in the companion, so every instance of this network reads and overwrites the same
         * reference. It is weak, so a destroyed activity can be collected and reads then yield
         * null.
         */
        private var activityReference: WeakReference<Activity>? = null

        /** Whether banners and fullscreen ads destroy their MAX ad when the core destroys them. */
        internal var destroyBanners = false
        internal var destroyFullscreenAds = false

        /**
         * Example: with a live stored activity, consent and initialization get that activity.
         * After it is collected, they get the passed application context instead.
         */
        private fun resolveContext(applicationContext: Context) =
            activityReference?.get() ?: applicationContext

        /**
         * Returns an empty map when the config has no APS key. Otherwise the pair from
         * popResponseFor becomes a one-entry map, and a null result also gives an empty map.
         */
        private fun AppLovinConfig.popApsResponse(): Map<String, Any?> {
            val aps = this.apsKey
            if (aps == null) {
                return emptyMap()
            }

            return MaxMediationAPS.popResponseFor(aps)
                ?.let { (key, value) -> mapOf(key to value) }
                ?: emptyMap()
        }

        /**
         * This name is passed to every consent update and every ad object this class builds.
         */
        private val adapterName = Category.maxPobCategory

    }
}
