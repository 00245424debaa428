/*
 * Connects the Ogury SDK to the mediation layer. `initialize` parses the params, pushes consent
 * flags into Ogury, then suspends until `Ogury.start` reports back. On success it records the
 * params in `singleInit`, which `isInitialized` later compares against freshly parsed params. The
 * interstitial and rewarded factories reapply consent on every call and wrap parsed
 * `OguryLoadParams` in the matching adapter.
 */
package com.drabenex.caldedex.mediation.ogury

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.map
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.ogury.utils.category
import com.ogury.core.OguryError
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryOnStartListener
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext

class CaldeDexOguryMediationNetwork : MediationNetwork {

    /**
     * Shared state between `initialize` and `isInitialized`: it is written only from `onStarted`,
     * so a failed or pending start leaves it unchanged.
     */
    private val singleInit = SingleInit()

    override suspend fun initialize(
        params: Map<String, Any?>,
        context: Context,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // Invalid init params return their error here, before any consent is applied or the SDK is
        // started.
        val initParams = when (val result = OguryInitParams.createFrom((params as? Map<String, String>) ?: emptyMap())) {
            is Either.Error -> return result.error.error()
            is Either.Success -> result.value
        }
        // Consent is pushed before `Ogury.start`, so the privacy settings are already in place
        // when the SDK starts.
        val consent = Consent.createFrom(params)
        applyConsent(context, consent)
        // The coroutine stays suspended until one of the two listener callbacks resumes it with a
        // success or an initialization error.
        return wrapCallback(coroutineContext) { safeContinuation ->
            Ogury.start(context.applicationContext, initParams.assetKey, object : OguryOnStartListener {
                override fun onFailed(error: OguryError) {
                    CaldeDexLogger.error(Category.category) { "Init failed: $error" }
                    safeContinuation.resume(AdapterLoadError.Initialization.error())
                }

                override fun onStarted() {
                    CaldeDexLogger.info(Category.category) { "Init success" }
                    // Storing the params only after a successful start means `isInitialized`
                    // reports against the last configuration that actually started.
                    singleInit.initParams = initParams
                    safeContinuation.resume(Unit.success())
                }
            })
        }
    }

    override suspend fun isInitialized(
        params: Map<String, Any?>,
        context: Context
    ): Either<AdapterLoadError, Boolean> {
        // Unlike `initialize`, this passes the cast result straight through, and unparsable params
        // come back as an error rather than `false`.
        val initParams = when (val result = OguryInitParams.createFrom(params as? Map<String, String>)) {
            is Either.Error -> return result.error.error()
            is Either.Success -> result.value
        }
        return singleInit.isInitializedFor(initParams)
    }


    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        context: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError.InvalidConfiguration, InterstitialAdapter> {
        // Consent is reapplied on each adapter creation, so updated flags in `params` reach the
        // SDK before any load.
        applyConsent(context, Consent.createFrom(params))
        return OguryLoadParams.createFrom((params as? Map<String, String>) ?: emptyMap()).map { loadParams ->
            OguryInterstitialAdapter(loadParams, context)
        }
    }


    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        context: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        applyConsent(context, Consent.createFrom(params))
        return OguryLoadParams.createFrom((params as? Map<String, String>) ?: emptyMap()).map { loadParams ->
            OguryRewardedAdapter(loadParams, context)
        }
    }

    private fun applyConsent(context: Context, consent: Consent) {
        // When `usOptout` is null nothing is written, so any value set by an earlier call stays in
        // effect; otherwise both keys get the same value.
        consent.usOptout?.let { usOptout ->
            Ogury.setPrivacyData(context, "us_optout", usOptout)
            Ogury.setPrivacyData(context, "us_optout_partner", usOptout)
        }
        // 2 = child directed, 1 = not child directed, 0 = unknown
        Ogury.applyChildPrivacy(
            when (consent.childDirected) {
                true -> 2
                false -> 1
                null -> 0
            }
        )
    }
}
