/*
 * Creates Pangle banner, interstitial and rewarded adapters for mediation, each from
 * PangleLoadParams parsed out of the config map. Each creator either returns the parse error
 * unchanged, or applies the parsed consent and wraps a new adapter in success. Initialization
 * follows the same steps as the C2S network: parse init params, apply consent, build the SDK
 * config, and suspend on the init callback. It differs only in its callback and log category.
 * isInitialized reports the SDK's own flag.
 */
package com.drabenex.caldedex.mediation.pangle

import android.app.Activity
import android.app.Application
import android.content.Context

import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.pangle.adapter.mediation.PangleBannerAdapter
import com.drabenex.caldedex.mediation.pangle.adapter.mediation.PangleInterstitialAdapter
import com.drabenex.caldedex.mediation.pangle.adapter.mediation.PangleRewardedAdapter
import com.drabenex.caldedex.mediation.pangle.entities.PangleInitParams
import com.drabenex.caldedex.mediation.pangle.entities.PangleLoadParams
import com.drabenex.caldedex.mediation.pangle.utils.ConsentPangle

import java.lang.ref.WeakReference

import kotlin.coroutines.coroutineContext

internal class CaldeDexPangleMediationNetwork : MediationNetwork {
    /**
     * Consent from the load params is applied each time an adapter is created, before the adapter
     * is built.
     */
    override suspend fun createBannerAdapter(
        size: BannerSize,
        config: Map<String, *>,
        application: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> = when (val params = PangleLoadParams.createFrom(config)) {
        is Either.Error -> params.error.error()
        is Either.Success -> {
            val loadParams = params.value
            ConsentPangle.applyConsent(loadParams.consent)
            // The requested banner size goes to the adapter along with the parsed load params.
            PangleBannerAdapter(loadParams, size).success()
        }
    }

    /**
     * Follows the same parse, apply-consent, construct sequence as the banner creator, without a
     * size.
     */
    override suspend fun createInterstitialAdapter(
        config: Map<String, *>,
        activity: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> = when (val params = PangleLoadParams.createFrom(config)) {
        is Either.Error -> params.error.error()
        is Either.Success -> {
            ConsentPangle.applyConsent(params.value.consent)
            PangleInterstitialAdapter(params.value).success()
        }
    }

    /**
     * Follows the same sequence again for rewarded ads. A parse error skips consent and the
     * adapter entirely.
     */
    override suspend fun createRewardedAdapter(
        config: Map<String, *>,
        activity: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> = when (val params = PangleLoadParams.createFrom(config)) {
        is Either.Error -> params.error.error()
        is Either.Success -> {
            ConsentPangle.applyConsent(params.value.consent)
            PangleRewardedAdapter(params.value).success()
        }
    }

    /**
     * If the init params fail to parse, that error is returned before consent or the SDK is
     * touched.
     */
    override suspend fun initialize(
        config: Map<String, *>,
        activity: Context,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> = when (val params = PangleInitParams.createFrom(config)) {
        is Either.Error -> params.error.error()
        is Either.Success -> {
            val initParams = params.value
            ConsentPangle.applyConsent(initParams.consent)

            // The result comes from CaldeDexPangleMediationNetworkInitCallback resuming
            // safeContinuation.
            wrapCallback(coroutineContext) { safeContinuation ->
                val builder: PAGConfig.Builder = PAGConfig.Builder()
                builder.appId(initParams.appId)

                builder.debugLog(initParams.debug)
                // Multi-process support is always enabled.
                builder.supportMultiProcess(true)
                // GDPR consent is set only when a status is known: true maps to 1 and false to 0.
                // Null leaves it unset.
                ConsentPangle.getConsentStatus()
                    ?.let { consentStatus -> builder.setGDPRConsent(if (consentStatus) 1 else 0) }
                // Personalized ads are only allowed when the user has not opted out of sale
                initParams.consent.doNotSell?.let { doNotSell -> builder.setPAConsent(if (doNotSell) 0 else 1) }
                val init = builder.build()
                // Uses the mediation callback, so outcomes are logged under this module's category
                // rather than the c2s one.
                PAGSdk.init(activity, init, CaldeDexPangleMediationNetworkInitCallback(safeContinuation))
            }
        }
    }

    /**
     * Reads the SDK's own init flag, ignores config, and never returns an error.
     */
    override suspend fun isInitialized(config: Map<String, *>, activity: Context): Either<AdapterLoadError, Boolean> =
        PAGSdk.isInitSuccess().success()
}
