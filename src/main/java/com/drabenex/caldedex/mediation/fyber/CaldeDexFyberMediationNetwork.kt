/*
 * Connects the Fyber SDK (InneractiveAdManager) to the mediation layer. Each entry point first
 * parses the raw credentials map into init or load params, and returns the parse error unchanged
 * if that fails. Initialization goes through one SingleInit per network object, and isInitialized
 * reads its recorded params to reject a different appId. The adapter factories push consent state
 * into the SDK's global settings before they build a fullscreen or banner adapter.
 */
package com.drabenex.caldedex.mediation.fyber

import android.app.Activity
import android.app.Application
import android.content.Context

import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.fyber.utils.getLoggerCategory
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.weldedor.android.caldedex.core.api.ConsentUtils

import java.lang.ref.WeakReference

import kotlin.coroutines.coroutineContext

internal class CaldeDexFyberMediationNetwork : MediationNetwork {

    /**
     * Shared by initialize and isInitialized; its initParams is read as null until an init has
     * recorded params.
     */
    private val singleInit = SingleInit()

    override suspend fun initialize(
        credentials: Map<String, Any?>, context: Context,
        currentActivity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        return when (val either = FyberInitParams.createFrom(credentials)) {
            is Either.Error -> either.error.error()
            is Either.Success -> {
                val initParams = either.value
                // wrapCallback bridges the initializer's callback into this suspend function's
                // Either result, using the caller's coroutine context.
                wrapCallback(coroutineContext) { callback ->
                    singleInit.initialize(
                        initParams, FyberSdkInitializer(context, initParams, callback)
                    )
                }
            }
        }
    }

    override suspend fun isInitialized(
        credentials: Map<String, Any?>, context: Context
    ): Either<AdapterLoadError, Boolean> {
        return when (val either = FyberInitParams.createFrom(credentials)) {
            is Either.Error -> either.error.error()
            is Either.Success -> {
                val initParams = either.value
                val initParamsPreviousInit = singleInit.initParams
                // Example: an init with appId "A" followed by a query with appId "B" yields
                // ReInitialization whatever the SDK reports; with no earlier params, or the same
                // appId, the SDK's own flag decides.
                if (initParamsPreviousInit != null && initParamsPreviousInit.appId != initParams.appId) {
                    AdapterLoadError.ReInitialization.error()
                } else {
                    InneractiveAdManager.wasInitialized().success()
                }
            }
        }
    }

    override suspend fun createInterstitialAdapter(
        credentials: Map<String, Any?>, application: Application, currentActivity: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        // A bad credentials map returns its AdapterLoadError before any consent is written to the
        // SDK.
        return when (val either = FyberLoadParams.createFrom(credentials)) {
            is Either.Error -> either.error.error()
            is Either.Success -> {
                val loadParams = either.value
                // Consent goes into the SDK's settings before the adapter exists, so a load the
                // adapter starts sees the current values.
                applyConsent(loadParams.consent)
                FyberFullscreenAdapter(loadParams).success()
            }
        }
    }

    override suspend fun createRewardedAdapter(
        credentials: Map<String, Any?>, application: Application, currentActivity: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        return when (val either = FyberLoadParams.createFrom(credentials)) {
            is Either.Error -> either.error.error()
            is Either.Success -> {
                val loadParams = either.value
                applyConsent(loadParams.consent)
                // Rewarded uses the same FyberFullscreenAdapter class as interstitial.
                FyberFullscreenAdapter(loadParams).success()
            }
        }
    }

    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        credentials: Map<String, Any?>,
        application: Application,
        currentActivity: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        return when (val either = FyberLoadParams.createFrom(credentials)) {
            is Either.Error -> either.error.error()
            is Either.Success -> {
                val loadParams = either.value
                applyConsent(loadParams.consent)
                // The banner adapter also receives the application, but bannerSize is not passed
                // on.
                FyberBannerAdapter(loadParams, application).success()
            }
        }
    }

    companion object {
        /**
         * Writes GDPR, US privacy and child-directed settings into InneractiveAdManager's
         * process-wide state, so the latest call applies to every adapter.
         */
        private fun applyConsent(consent: Consent) {
            // Used only to build the debug log text, and it stays empty when no vendor id is set.
            val predicate = StringBuilder()
            Consent.tcfVendorId?.let { vendorId ->
                predicate.append(" $vendorId")
                ConsentUtils.hasTcConsent(vendorId)?.let { hasConsent ->
                    predicate.append(" with value: $hasConsent")
                }
            }
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "Consent status of vendorId:$predicate" }

            // With no TC string available, the SDK's GDPR string is left as it was.
            ConsentUtils.getTcString()?.let { tcString ->
                InneractiveAdManager.setGdprConsentString(tcString)
            }

            // Maps doNotSell to a US privacy string: null gives "1---" (not applicable), true
            // gives "1YY-" (opted out of sale), and false gives "1YN-".
            consent.doNotSell.let { usPrivacy ->
                if (usPrivacy == null) {
                    InneractiveAdManager.setUSPrivacyString("1---")
                } else {
                    InneractiveAdManager.setUSPrivacyString(if (usPrivacy) "1YY-" else "1YN-")
                }
            }

            // Only an explicit true marks the audience as COPPA, and null or false calls nothing,
            // so an earlier COPPA flag is not cleared here.
            if (consent.isChildDirected == true) {
                InneractiveAdManager.currentAudienceAppliesToCoppa()
            }
        }
    }
}
