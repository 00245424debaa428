/*
 * Adapts the Unity Ads SDK to MediationNetwork. Each create method parses params into
 * UnityLoadParams and wraps them in a banner or fullscreen adapter; a parse failure is returned as
 * the same AdapterLoadError. initialize parses UnityInitParams and suspends on UnityAds.initialize
 * until InitAction's listener resumes it; only on success does it record useObjectId and the first
 * game id. isInitialized first writes consent flags into Unity MetaData, then rejects a game id
 * that differs from the recorded one, and otherwise reports the SDK's own state. Call initialize
 * successfully first, so that fullscreen adapters get the configured request-id setting.
 */
package com.drabenex.caldedex.mediation.unity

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
import com.drabenex.caldedex.mediation.unity.utils.InitAction
import com.drabenex.caldedex.mediation.unity.utils.loggerTag
import com.unity3d.ads.UnityAds
import com.unity3d.ads.metadata.MetaData
import com.weldedor.android.caldedex.core.api.ConsentUtils

import java.lang.ref.WeakReference

import kotlin.coroutines.coroutineContext

/**
 * useObjectId is shared by every fullscreen adapter this instance creates, and singleInit remembers
 * the game id of the first successful initialization.
 */
internal class CaldeDexUnityMediationNetwork : MediationNetwork {

    private var useObjectId = false
    private val singleInit = SingleInit()

    override suspend fun createBannerAdapter(
        size: BannerSize,
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        // On success the parsed params, the requested size and the caller's weak activity
        // reference go to the banner adapter; banners do not receive useObjectId.
        return when (val result = UnityLoadParams.createFrom(params as? Map<String, String> ?: emptyMap())) {
            is Either.Error -> error(result.error)

            is Either.Success -> {
                val loadParams = result.value
                success(
                    UnityBannerAdapter(
                        bannerSize = size,
                        loadParams = loadParams,
                        activityWeakReference = activity,
                    )
                )
            }
        }
    }

    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        return when (val result = UnityLoadParams.createFrom(params as? Map<String, String> ?: emptyMap())) {
            is Either.Error -> error(result.error)

            is Either.Success -> {
                val loadParams = result.value
                // useObjectId is copied when the adapter is created, so adapters created before a
                // successful initialize get false.
                success(UnityFullscreenAdapter(loadParams, useObjectId))
            }
        }
    }

    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        // Rewarded and interstitial requests both produce a UnityFullscreenAdapter built the same
        // way, with useObjectId read at creation time.
        return when (val result = UnityLoadParams.createFrom(params as? Map<String, String> ?: emptyMap())) {
            is Either.Error -> error(result.error)

            is Either.Success -> {
                val loadParams = result.value
                success(UnityFullscreenAdapter(loadParams, useObjectId))
            }
        }
    }

    override suspend fun initialize(
        params: Map<String, Any?>,
        context: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // Unlike the create methods, this passes the nullable cast result to
        // UnityInitParams.createFrom with no empty-map fallback.
        return when (val result = UnityInitParams.createFrom(params as? Map<String, String>)) {
            is Either.Error -> error(result.error)

            is Either.Success -> {
                val initParams = result.value

                // A fresh InitAction per call; wrapCallback suspends this coroutine until the
                // listener resumes it with success(Unit) or AdapterLoadError.Initialization.
                val action = InitAction()
                val initResult: Either<AdapterLoadError, Unit> = wrapCallback(coroutineContext) { continuation ->
                    UnityAds.initialize(
                        context,
                        initParams.gameId,
                        initParams.isTest,
                        action.initializationListener(continuation)
                    )
                }
                when (initResult) {
                    is Either.Error -> error(initResult.error)

                    is Either.Success -> {
                        // Only updated after success, so a failed initialize keeps the previous
                        // setting.
                        useObjectId = initParams.unityFullscreenUniqueRequestIdEnabled

                        // singleInit tells if the sdk needs to be initialized again
                        singleInit.setInitParamsIfNotExits(initParams)
                        success(initResult.value)
                    }
                }
            }
        }
    }

    override suspend fun isInitialized(
        params: Map<String, Any?>,
        context: Context
    ): Either<AdapterLoadError, Boolean> {
        // Consent metadata is written before the game id check, so it is applied even when this
        // call then returns a parse error or ReInitialization.
        val consent = Consent.createFrom(params)
        val metaData = MetaData(context)
        val vendorId = Consent.acVendorId
        val builder = StringBuilder("Setting setHasUserConsent of vendorId:")
        // gdpr.consent is set only when a vendor id exists and ConsentUtils returns a non-null
        // value; with no vendor id the log line ends after "vendorId:".
        vendorId?.let {
            val id = it
            builder.append(" $id")
            val hasConsent = ConsentUtils.hasAcConsent(id)
            builder.append(" with value: $hasConsent")
            hasConsent?.let {
                metaData.set("gdpr.consent", it)
                metaData.commit()
            }
        }

        CaldeDexLogger.debug(Category.loggerTag) { builder.toString() }

        // privacy.consent is the inverse of doNotSell: doNotSell = true writes false, and a null
        // doNotSell writes nothing.
        consent.doNotSell?.let {
            metaData.set("privacy.consent", !(it))
            metaData.commit()
        }

        // isChildDirected is written unchanged as user.nonbehavioral; each present flag is
        // committed on its own.
        consent.isChildDirected?.let {
            metaData.set("user.nonbehavioral", it)
            metaData.commit()
        }

        val results = UnityInitParams.createFrom(params as? Map<String, String>)
        when (results) {
            is Either.Success -> {
                val unityInitParams = results.value
                val previousParams = singleInit.initParams
                // Before any successful initialize previousParams is null and the check passes.
                // Example: after initializing with game id A, a request with B returns
                // ReInitialization, while a request with A falls through.
                val initParamsNotEquals = previousParams != null && previousParams.gameId != unityInitParams.gameId

                if (initParamsNotEquals) {
                    return error(AdapterLoadError.ReInitialization)
                }
            }
            is Either.Error -> return error(results.error)
        }

        // This is the SDK's global flag, not tied to the game id in params.
        return success(UnityAds.isInitialized())
    }
}
