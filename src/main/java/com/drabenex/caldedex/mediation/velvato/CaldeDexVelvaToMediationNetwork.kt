/*
 * Connects the VelvaTo SDK to the mediation layer. initialize parses consent and the init params,
 * starts the SDK through InitUtils and records the started params in a field shared by the
 * process. isInitialized compares new params with that field to report whether a start happened
 * and to refuse a different application id. The three create methods each parse the placement
 * params and wrap the placement id in the matching adapter, or pass the parse error back
 * unchanged.
 */
package com.drabenex.caldedex.mediation.velvato

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.caldedex.core.di.DiContainer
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
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToBannerAdapter
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToInterstitialAdapter
import com.drabenex.caldedex.mediation.velvato.adapter.mediation.VelvaToRewardedAdapter
import com.drabenex.caldedex.mediation.velvato.domain.entities.Consent
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToInitParams
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToLoadParams
import com.drabenex.caldedex.mediation.velvato.utils.InitUtils
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory
import java.lang.ref.WeakReference

/**
 * VelvaTo (the FairBid SDK) as a waterfall network: one start per session with the app id, then
 * an interstitial, rewarded or banner adapter per placement.
 */
class CaldeDexVelvaToMediationNetwork : MediationNetwork {

    override suspend fun initialize(
        params: Map<String, Any?>,
        context: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // Passed both to startInit and to the init call after a successful start.
        val consent = Consent.createFrom(params)
        // Invalid params return their parse error before the started check, so even a repeated
        // call with bad params fails.
        val initParams = when (val parsed = VelvaToInitParams.createFrom(params)) {
            is Either.Error -> return parsed.error.error()
            is Either.Success -> parsed.value
        }
        // A later call with any valid params succeeds without starting again, even with another
        // app id; a different id is only refused in isInitialized.
        if (startedParams != null) return Unit.success()
        // A collected activity fails as an Initialization error, and startedParams stays null, so
        // a later call can try again.
        val safeActivity = activity.get() ?: return AdapterLoadError.Initialization.error()
        val result = InitUtils.startInit(initParams, consent, safeActivity)
        // The SDK takes the consent and the user id once it has started; kept only on success,
        // since isInitialized reads a non-null value as started.
        if (result is Either.Success) {
            InitUtils.init(safeActivity, context, consent, DiContainer.xifaTracker.value.fetchXifa(), initParams)
            // Written after InitUtils.init, so isInitialized reports true only once that call has
            // returned.
            startedParams = initParams
        }
        // A failed start returns startInit's error as it is.
        return result
    }

    /**
     * Parses first, so invalid params give their parse error rather than false.
     */
    override suspend fun isInitialized(params: Map<String, Any?>, context: Context): Either<AdapterLoadError, Boolean> {
        val newParams = when (val parsed = VelvaToInitParams.createFrom(params)) {
            is Either.Error -> return parsed.error.error()
            is Either.Success -> parsed.value
        }
        val current = startedParams
        // The SDK starts once; another app id is refused.
        if (current != null && current.applicationId != newParams.applicationId) return AdapterLoadError.ReInitialization.error()
        // Example: with no start yet this gives false; after a start with app id A, a check with A
        // gives true and a check with B gives ReInitialization.
        val initialized = current != null
        CaldeDexLogger.debug(Category.velvaToCategory) { "isInitialized: $initialized" }
        return initialized.success()
    }

    /**
     * Only the placement id from the parsed load params reaches the adapter.
     */
    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> = when (val parsed = VelvaToLoadParams.createFrom(params)) {
        is Either.Error -> parsed.error.error()
        is Either.Success -> VelvaToInterstitialAdapter(parsed.value.placementId).success()
    }

    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> = when (val parsed = VelvaToLoadParams.createFrom(params)) {
        is Either.Error -> parsed.error.error()
        is Either.Success -> VelvaToRewardedAdapter(parsed.value.placementId).success()
    }

    /**
     * Unlike the full-screen adapters, the banner adapter also receives the requested size and the
     * activity reference.
     */
    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> = when (val parsed = VelvaToLoadParams.createFrom(params)) {
        is Either.Error -> parsed.error.error()
        is Either.Success -> VelvaToBannerAdapter(parsed.value.placementId, bannerSize, activity).success()
    }

    /**
     * Lives in the companion, so every instance of this network class shares the started params.
     */
    companion object {
        /** The params the SDK started with; the SDK starts once per process. */
        @Volatile
        internal var startedParams: VelvaToInitParams? = null
    }
}
