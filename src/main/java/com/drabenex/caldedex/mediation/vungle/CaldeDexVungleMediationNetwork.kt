/*
 * Bridges the mediation and server-bidding contracts to the Vungle SDK. initialize stores the
 * context, parses init params, applies consent and suspends on VungleAds.init until
 * VungleInitializationListener resumes with the outcome. Each create*Adapter call parses load
 * params, reapplies consent to the SDK's privacy settings, and wraps the params in a
 * format-specific adapter. The server-bidder factories hand out adapters that read the context
 * saved by initialize, so they can only fetch a token after initialize has run.
 */
package com.drabenex.caldedex.mediation.vungle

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
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderAdapter
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderNetwork
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.vungle.entities.Consent
import com.drabenex.caldedex.mediation.vungle.entities.VungleInitParams
import com.drabenex.caldedex.mediation.vungle.entities.VungleLoadParams
import com.drabenex.caldedex.mediation.vungle.utils.logCategory
import com.vungle.ads.VungleAds
import com.vungle.ads.VunglePrivacySettings
import com.weldedor.android.caldedex.core.api.ConsentUtils
import java.lang.ref.WeakReference
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CaldeDexVungleMediationNetwork : MediationNetwork, ServerBidderNetwork {

    /**
     * Set by initialize and read by VungleServerBidderAdapter; it stays null until initialize
     * runs, and while null every token request fails with Initialization.
     */
    internal var context: Context? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override suspend fun initialize(
        params: Map<String, Any?>,
        context: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // Stored before params are parsed, so the context is kept even when initialize then fails
        // on bad params.
        this.context = context
        // Unparseable init params end here with Initialization, without touching the SDK.
        val postingParams = VungleInitParams.createFrom(params)
            ?: return error(AdapterLoadError.Initialization)
        // Consent reaches the SDK before init, so the privacy settings are in place when the SDK
        // starts.
        postingParams.consent.apply()
        // The result is whatever VungleInitializationListener passes to the continuation: success
        // from onSuccess, RequestFailed from onError.
        return wrapCallback(coroutineContext) { safeContinuation ->
            VungleAds.init(
                context,
                postingParams.appId,
                VungleInitializationListener(safeContinuation)
            )
        }
    }

    /**
     * Reports the SDK's own state; params and context are ignored.
     */
    override suspend fun isInitialized(params: Map<String, Any?>, context: Context): Either<AdapterLoadError, Boolean> =
        success(VungleAds.isInitialized())

    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        params: Map<String, Any?>,
        application: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        // Load params that fail to parse give InvalidConfiguration, not the Initialization error
        // used by initialize.
        val loadParams = VungleLoadParams.createFrom(params)
            ?: return error(AdapterLoadError.InvalidConfiguration)
        // Consent is reapplied on every adapter creation, so each load carries the flags from its
        // own params.
        loadParams.consent.apply()
        return success(VungleBannerAdapter(activity, application, loadParams, bannerSize))
    }

    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        application: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        val loadParams = VungleLoadParams.createFrom(params)
            ?: return error(AdapterLoadError.InvalidConfiguration)
        loadParams.consent.apply()
        return success(VungleInterstitialAdapter(activity, application, loadParams))
    }

    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        application: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        val loadParams = VungleLoadParams.createFrom(params)
            ?: return error(AdapterLoadError.InvalidConfiguration)
        loadParams.consent.apply()
        return success(VungleRewardedAdapter(activity, application, loadParams))
    }

    companion object {
        // Passes the GDPR, CCPA and COPPA flags on to the Vungle privacy settings
        private fun Consent.apply() {
            val stringForLog = StringBuilder("Setting setHasUserConsent of vendorId:")
            // GDPR status is set only when a vendor id exists and ConsentUtils returns a non-null
            // value; otherwise the SDK's GDPR setting is left as it was and the log shows only the
            // prefix.
            Consent.acVendorId?.let { vendorId ->
                stringForLog.append(" $vendorId")
                val hasAcConsent = ConsentUtils.hasAcConsent(vendorId)
                stringForLog.append(" with value: $hasAcConsent")
                hasAcConsent?.let { status -> VunglePrivacySettings.setGDPRStatus(status, "1.0.0") }
            }
            CaldeDexLogger.debug(Category.logCategory) { stringForLog.toString() }
            // The flag is inverted: doNotSell = true sets CCPA status false, doNotSell = false
            // sets it true, and null leaves CCPA untouched.
            doNotSell?.let { VunglePrivacySettings.setCCPAStatus(!it) }
            // COPPA is passed through unchanged and skipped when null.
            isChildDirected?.let { VunglePrivacySettings.setCOPPAStatus(it) }
        }
    }

    /**
     * Each of the three factories returns a new adapter tied to this network, so every format
     * reads the same saved context.
     */
    override fun createVideoServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        success(VungleServerBidderAdapter(this))

    override fun createBannerServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        success(VungleServerBidderAdapter(this))

    override fun createInterstitialServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        success(VungleServerBidderAdapter(this))
}
