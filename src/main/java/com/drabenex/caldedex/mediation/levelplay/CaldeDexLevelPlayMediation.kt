/*
 * Connects the mediation layer to LevelPlay. initialize parses the init parameters and passes them
 * to LevelPlayInitializer, and isInitialized compares the app key stored there with the requested
 * one. Each create*Adapter call pushes consent, child-directed metadata and user segments into the
 * LevelPlay SDK, then builds a format-specific adapter from the parsed load parameters. update
 * forwards a changed, non-empty user ID to both LevelPlay and IronSource. All shared state lives
 * in the LevelPlayInitializer, LevelPlay and IronSource singletons, so each call here changes
 * global SDK state for every format.
 */
package com.drabenex.caldedex.mediation.levelplay

import android.app.Activity
import android.app.Application
import android.content.Context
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
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.ironsource.Consent
import com.drabenex.caldedex.mediation.levelplay.banner.LevelPlayBannerAdapter
import com.drabenex.caldedex.mediation.levelplay.interstitial.LevelPlayInterstitialAdapter
import com.drabenex.caldedex.mediation.levelplay.rewarded.LevelPlayRewardedAdapter
import com.ironsource.mediationsdk.IronSource
import com.unity3d.mediation.LevelPlay
import java.lang.ref.WeakReference

class CaldeDexLevelPlayMediation : ConfigurableMediationNetwork, MediationNetwork {

    override suspend fun createBannerAdapter(
        size: BannerSize,
        parameters: Map<String, Any?>,
        application: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        // Only the child-directed flag of the parsed consent is read here; a null flag leaves the
        // is_child_directed metadata untouched, and true or false is sent as the string "true" or
        // "false".
        val consent = Consent.createFrom(parameters)
        LevelPlayInitializer.setUserConsent()
        consent.isChildDirected?.let {
            LevelPlay.setMetaData("is_child_directed", if (it) "true" else "false")
        }

        // A parse error returns early, but the consent and metadata calls above have already run
        // by then; segments are applied and an adapter is built only on success.
        val levelPlayParams = when (val either = LevelPlayLoadParams.createFrom(parameters)) {
            is Either.Error -> return error(either.error)
            is Either.Success -> either.value
        }
        // Segments are applied before the adapter exists, so the adapter's first load already sees
        // them.
        LevelPlaySegmentSetter.applySegments(customProperties = levelPlayParams.userCustomProperties)

        // The banner adapter is the only one given the activity reference and the requested size.
        return success(
            LevelPlayBannerAdapter(
                activityRef,
                size,
                levelPlayParams
            )
        )
    }

    /**
     * Follows the same sequence as the banner path, but the adapter receives only the parsed load
     * parameters.
     */
    override suspend fun createInterstitialAdapter(
        parameters: Map<String, Any?>,
        application: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        val consent = Consent.createFrom(parameters)
        LevelPlayInitializer.setUserConsent()
        consent.isChildDirected?.let {
            LevelPlay.setMetaData("is_child_directed", if (it) "true" else "false")
        }

        val levelPlayParams = when (val either = LevelPlayLoadParams.createFrom(parameters)) {
            is Either.Error -> return error(either.error)
            is Either.Success -> either.value
        }
        LevelPlaySegmentSetter.applySegments(customProperties = levelPlayParams.userCustomProperties)

        return success(
            LevelPlayInterstitialAdapter(
                levelPlayParams
            )
        )
    }

    /**
     * Follows the same sequence as the interstitial path, with a rewarded adapter as the result.
     */
    override suspend fun createRewardedAdapter(
        parameters: Map<String, Any?>,
        application: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        val consent = Consent.createFrom(parameters)
        LevelPlayInitializer.setUserConsent()
        consent.isChildDirected?.let {
            LevelPlay.setMetaData("is_child_directed", if (it) "true" else "false")
        }

        val levelPlayParams = when (val either = LevelPlayLoadParams.createFrom(parameters)) {
            is Either.Error -> return error(either.error)
            is Either.Success -> either.value
        }
        LevelPlaySegmentSetter.applySegments(customProperties = levelPlayParams.userCustomProperties)

        return success(
            LevelPlayRewardedAdapter(
                levelPlayParams
            )
        )
    }

    override suspend fun initialize(
        parameters: Map<String, Any?>,
        context: Context,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // Invalid init parameters are returned as an error before the initializer is touched.
        val initParams = when (val either = LevelPlayInitParams.createFrom(parameters)) {
            is Either.Error -> return error(either.error)
            is Either.Success -> either.value
        }

        // The initializer's Either result is returned unchanged.
        return LevelPlayInitializer.initLevelPlay(initParams, activityRef, context)
    }

    override suspend fun isInitialized(
        parameters: Map<String, Any?>,
        context: Context
    ): Either<AdapterLoadError, Boolean> {
        val newParams = when (val either = LevelPlayInitParams.createFrom(parameters)) {
            is Either.Error -> return error(either.error)
            is Either.Success -> either.value
        }
        // A non-null stored app key is what this method treats as "initialized".
        val currentAppKey = LevelPlayInitializer.appKey

        // Already initialized with a different app key
        val reInitializationRequired = currentAppKey != null && currentAppKey != newParams.appKey
        // For example, stored "A" with requested "B" gives ReInitialization, stored "A" with
        // requested "A" gives success(true), and a null stored key gives success(false) whatever
        // is requested.
        if (reInitializationRequired) {
            return error(AdapterLoadError.ReInitialization)
        }
        return success(LevelPlayInitializer.appKey != null)
    }

    override fun update(configuration: MediationAdapterConfiguration) {
        // Only an Updated property causes a change; any other property state leaves the SDK user
        // IDs as they are.
        if (configuration.userId is MediationAdapterProperty.Updated) {
            // The cast repeats the checked type because this property read is not smart-cast; the
            // String? type argument is unchecked at runtime.
            val newUserId = (configuration.userId as MediationAdapterProperty.Updated<String?>).value
            // A null or empty ID is skipped, so the previously set ID stays in effect in both
            // SDKs.
            if (!newUserId.isNullOrEmpty()) {
                CaldeDexLogger.debug(Category.levelPlayCategory) { "Setting UserID: ${newUserId}" }
                LevelPlay.setDynamicUserId(newUserId)
                IronSource.setUserId(newUserId)
            }
        }
    }
}
