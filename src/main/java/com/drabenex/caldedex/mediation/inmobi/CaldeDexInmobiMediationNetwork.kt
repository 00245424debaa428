/*
 * Connects the mediation layer to the InMobi SDK: initialize starts the SDK with an SDK key and
 * consent data, isInitialized compares a stored key against a requested one, and the three create
 * methods build banner or fullscreen adapters from a placement id. A single consentJson object is
 * shared by every path, and each call rewrites it from the incoming map before handing it to the
 * SDK. A successful init records its params in singleInit, which isInitialized later reads.
 */
package com.drabenex.caldedex.mediation.inmobi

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
import com.drabenex.caldedex.mediation.inmobi.utils.loggerCategory
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import org.json.JSONObject

private const val HAS_USER_CONSENT = "com_drabenex_caldedex_has_user_consent"
private const val ECONOMIC_AREA = "com_drabenex_caldedex_economic_area"
private const val EEA = "eea"
private const val CHILD_DIRECTED = "com_weldedor_caldedex_is_child_directed"

class CaldeDexInmobiMediationNetwork : MediationNetwork {

    /**
     * Holds the params of the last successful SDK init; stays null until the init listener reports
     * success.
     */
    private val singleInit = SingleInit()
    /**
     * Mutated in place by setUpConsent, so consent values from an earlier call persist when a
     * later map has no Boolean consent flag.
     */
    private val consentJson = JSONObject()

    override suspend fun createBannerAdapter(
        adSize: BannerSize,
        params: Map<String, *>,
        applicationContext: Application,
        activityProvider: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        // Privacy settings reach the SDK before the placement is validated, so they take effect
        // even when this returns an error.
        applyPrivacySettings(params)
        return when (val params = InMobiLoadParams.createFrom(params as? Map<String, String> ?: emptyMap())) {
            is Either.Error -> params.error.error()
            is Either.Success -> InMobiBannerAdapter(applicationContext, params.value, adSize).success()
        }
    }

    override suspend fun createInterstitialAdapter(
        params: Map<String, *>,
        applicationContext: Application,
        activityProvider: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        applyPrivacySettings(params)
        // Interstitial and rewarded requests both produce InMobiFullscreenAdapter; only the
        // declared return type differs.
        return when (val params = InMobiLoadParams.createFrom(params as? Map<String, String> ?: emptyMap())) {
            is Either.Error -> params.error.error()
            is Either.Success -> InMobiFullscreenAdapter(applicationContext, params.value).success()
        }
    }

    override suspend fun createRewardedAdapter(
        params: Map<String, *>,
        applicationContext: Application,
        activityProvider: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        applyPrivacySettings(params)
        return when (val params = InMobiLoadParams.createFrom(params as? Map<String, String> ?: emptyMap())) {
            is Either.Error -> params.error.error()
            is Either.Success -> InMobiFullscreenAdapter(applicationContext, params.value).success()
        }
    }

    override suspend fun initialize(
        initParams: Map<String, *>,
        applicationContext: Context,
        activityProvider: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // Consent is built first because InMobiSdk.init receives consentJson as its consent
        // argument.
        setUpConsent(initParams)
        val params = when (val params = InMobiInitParams.createFrom(initParams as? Map<String, String>)) {
            is Either.Error -> return params.error.error()
            is Either.Success -> params.value
        }

        return wrapCallback(coroutineContext) { safeContinuation ->
            InMobiSdk.init(
                applicationContext,
                params.sdkKey,
                consentJson,
                object : SdkInitializationListener {
                    // Resumes the continuation with an Initialization error when the SDK reports
                    // one; otherwise it records the params and resumes with success.
                    override fun onInitializationComplete(error: Error?) {
                        if (error != null) {
                            CaldeDexLogger.error(Category.loggerCategory) { "Initialization: error ${error.message}" }
                            safeContinuation.resume(AdapterLoadError.Initialization.error())
                        } else {
                            CaldeDexLogger.debug(Category.loggerCategory) { "Initialization: success" }
                            // Stored only on success, so a failed init leaves isInitialized
                            // reporting false or comparing against an older key.
                            singleInit.initParams = params
                            safeContinuation.resume(Unit.success())
                        }
                    }
                }
            )
        }
    }

    override suspend fun isInitialized(
        initParams: Map<String, *>,
        applicationContext: Context
    ): Either<AdapterLoadError, Boolean> {
        return when (val params = InMobiInitParams.createFrom(initParams as? Map<String, String>)) {
            is Either.Error -> return params.error.error()
            is Either.Success -> {
                val newParams = params.value
                val currentParams = singleInit.initParams
                return when {
                    // A prior init with a different key yields ReInitialization: stored key A and
                    // requested key B fails, while A and A returns true, and no prior init returns
                    // false.
                    currentParams != null && currentParams.sdkKey != newParams.sdkKey -> {
                        AdapterLoadError.ReInitialization.error()
                    }
                    else -> (singleInit.initParams != null).success()
                }
            }
        }
    }

    /**
     * Refreshes consent and applies the age restriction only when the child-directed entry is a
     * Boolean, then sends the current consentJson to the SDK even if nothing changed.
     */
    private fun applyPrivacySettings(privacySettings: Map<String, *>) {
        setUpConsent(privacySettings)
        (privacySettings[CHILD_DIRECTED] as? Boolean)?.let { childDirected ->
            InMobiSdk.setIsAgeRestricted(childDirected)
        }
        InMobiSdk.updateGDPRConsent(consentJson)
    }

    /**
     * Does nothing unless the consent entry is a Boolean; otherwise it sets consent availability
     * and the GDPR-applies flag together.
     */
    private fun setUpConsent(privacySettings: Map<String, *>) {
        (privacySettings[HAS_USER_CONSENT] as? Boolean)?.let { hasUserConsent ->
            CaldeDexLogger.debug(Category.loggerCategory) { "Setting setHasUserConsent with value: $hasUserConsent" }

            consentJson.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, hasUserConsent)
            // Only the exact string eea marks GDPR as applying: consent true with area eea stores
            // available true and applies 1, while a missing or different area stores applies 0.
            if (privacySettings[ECONOMIC_AREA] == EEA) {
                consentJson.put(InMobiSdk.IM_GDPR_CONSENT_GDPR_APPLIES, "1")
            } else {
                consentJson.put(InMobiSdk.IM_GDPR_CONSENT_GDPR_APPLIES, "0")
            }
        }
    }
}
