/*
 * Connects the IronSource SDK to the mediation and server-bidding interfaces. Each banner,
 * interstitial or rewarded request first pushes consent settings to the SDK, then parses load
 * params. A non-null bid payload picks a bidding adapter, and a null payload picks the plain
 * instance adapter. initialize applies consent, including do-not-sell, and hands off to one shared
 * initializer. That initializer's stored initParams are then read by isInitialized and by the
 * server bidder when it fetches the buyer UID.
 */
package com.drabenex.caldedex.mediation.ironsource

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
import com.drabenex.caldedex.core.domain.prebid.entities.ServerBidderAdapterResponse
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.ironsource.bidding.IronSourceBannerBiddingAdapter
import com.drabenex.caldedex.mediation.ironsource.bidding.IronSourceInterstitialBiddingAdapter
import com.drabenex.caldedex.mediation.ironsource.bidding.IronSourceRewardedBiddingAdapter
import com.drabenex.caldedex.mediation.ironsource.init.IronSourceInitializer
import com.drabenex.caldedex.mediation.ironsource.utils.getIronSourceCategory
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ironsourceads.IronSourceAds
import com.weldedor.android.caldedex.core.api.ConsentUtils
import java.lang.ref.WeakReference

class CaldeDexIronSourceMediationNetwork :
    ServerBidderNetwork,
    MediationNetwork {
    /**
     * Shared by every method here; its initParams field is the only state behind isInitialized and
     * the bidding-data lookup.
     */
    private val initializer = IronSourceInitializer()

    override suspend fun createBannerAdapter(
        size: BannerSize,
        params: Map<String, Any?>,
        context: Application,
        activityProvider: WeakReference<Activity>,
    ): Either<AdapterLoadError, BannerAdapter> {
        // Consent is read from the same params map that later yields the load params.
        val consent = Consent.createFrom(params)
        // Vendor consent goes to the SDK before any metadata, so it is set by the time an adapter
        // is built.
        applyAcConsent()
        // Runs only when the flag is present, so a null leaves earlier metadata as it was; both
        // keys get the same value, so a child-directed request also sends "true" for device-ID
        // opt-out.
        consent.isChildDirected?.let {
            IronSourceAds.setMetaData("is_child_directed", if (it) "true" else "false")
            IronSourceAds.setMetaData("is_deviceid_optout", if (it) "true" else "false")
        }
        // A load-params failure is returned as the adapter error unchanged; on success the payload
        // alone decides which adapter type is built.
        return when (val result = IronSourceLoadParams.createFrom(params.asTypeOf())) {
            is Either.Success ->
                when (val payload = result.value.payload) {
                    // With no payload the adapter gets the whole load params; with a payload the
                    // bidding adapter gets only the instance ID, the payload and the size.
                    null ->
                        IronSourceBannerAdapter(
                            activityProvider,
                            result.value,
                            size,
                        ).success()
                    else ->
                        IronSourceBannerBiddingAdapter(
                            activityProvider,
                            result.value.instanceId,
                            payload,
                            size,
                        ).success()
                }
            is Either.Error -> result.error.error()
        }
    }

    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        context: Application,
        activityProvider: WeakReference<Activity>,
    ): Either<AdapterLoadError, InterstitialAdapter> {
        // Same consent steps as the banner path; do-not-sell is not applied here.
        val consent = Consent.createFrom(params)
        applyAcConsent()
        consent.isChildDirected?.let {
            IronSourceAds.setMetaData("is_child_directed", if (it) "true" else "false")
            IronSourceAds.setMetaData("is_deviceid_optout", if (it) "true" else "false")
        }
        return when (val result = IronSourceLoadParams.createFrom(params.asTypeOf())) {
            is Either.Success ->
                when (val payload = result.value.payload) {
                    // Same split as banners: a null payload gives the instance adapter, and
                    // anything else gives the bidding adapter.
                    null ->
                        IronSourceInterstitialAdapter(
                            activityProvider,
                            result.value,
                        ).success()
                    else ->
                        IronSourceInterstitialBiddingAdapter(
                            activityProvider,
                            result.value.instanceId,
                            payload,
                        ).success()
                }

            is Either.Error -> result.error.error()
        }
    }

    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        context: Application,
        activityProvider: WeakReference<Activity>,
    ): Either<AdapterLoadError, RewardedAdapter> {
        // Same consent steps as the other ad formats before the load params are parsed.
        val consent = Consent.createFrom(params)
        applyAcConsent()
        consent.isChildDirected?.let {
            IronSourceAds.setMetaData("is_child_directed", if (it) "true" else "false")
            IronSourceAds.setMetaData("is_deviceid_optout", if (it) "true" else "false")
        }
        return when (val result = IronSourceLoadParams.createFrom(params.asTypeOf())) {
            is Either.Success ->
                when (val payload = result.value.payload) {
                    null ->
                        IronSourceRewardedAdapter(
                            activityProvider,
                            result.value,
                        ).success()
                    else ->
                        IronSourceRewardedBiddingAdapter(
                            activityProvider,
                            result.value.instanceId,
                            payload,
                        ).success()
                }
            is Either.Error -> result.error.error()
        }
    }

    /**
     * All three formats share one bidder implementation, so the buyer UID never depends on format;
     * each call builds a new object.
     */
    override fun createBannerServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        createServerBidderAdapter().success()

    override fun createInterstitialServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        createServerBidderAdapter().success()

    override fun createVideoServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        createServerBidderAdapter().success()

    /**
     * Of all the entry points, only this one forwards doNotSell, and all consent is set before the
     * initializer runs.
     */
    override suspend fun initialize(
        params: Map<String, Any?>,
        context: Context,
        activityProvider: WeakReference<Activity>,
    ): Either<AdapterLoadError, Unit> {
        val consent = Consent.createFrom(params)
        applyAcConsent()
        consent.doNotSell?.let { value ->
            IronSourceAds.setMetaData("do_not_sell", if (value) "true" else "false")
        }
        consent.isChildDirected?.let { value ->
            IronSourceAds.setMetaData("is_child_directed", if (value) "true" else "false")
            IronSourceAds.setMetaData("is_deviceid_optout", if (value) "true" else "false")
        }
        // The initializer's result, including any error, is returned as is.
        return initializer.initialize(params, context)
    }

    override suspend fun isInitialized(
        params: Map<String, Any?>,
        context: Context,
    ): Either<AdapterLoadError, Boolean> {
        // Fresh init params are parsed from the context and params on every check; if parsing
        // fails, that error is returned in place of a Boolean.
        return when (val newInitParams = IronSourceInitParams.createFrom(context, params)) {
            is Either.Success -> {
                initializer.initParams?.let {
                    // A stored key that differs from the new one is an error. Example: stored "A",
                    // asked about "B" gives ReInitialization; asked about "A" gives true; nothing
                    // stored gives false.
                    if (it.appKey != newInitParams.value.appKey) {
                        return AdapterLoadError.ReInitialization.error()
                    }
                }
                (initializer.initParams != null).success()
            }
            is Either.Error -> newInitParams.error.error()
        }
    }

    private fun createServerBidderAdapter() =
        object : ServerBidderAdapter {
            override suspend fun getServerParams(): Either<AdapterLoadError, ServerBidderAdapterResponse> {
                // The context comes from the stored init params, so it is null until the
                // initializer has stored them.
                val buyerUID = IronSource.getISDemandOnlyBiddingData(initializer.initParams?.applicationContext)
                // A null or blank value is reported as an Initialization error; otherwise the
                // value is sent under the "buyer_uid" key.
                return when (!buyerUID.isNullOrBlank()) {
                    true -> ServerBidderAdapterResponse(mapOf("buyer_uid" to buyerUID)).success()
                    else -> AdapterLoadError.Initialization.error()
                }
            }
        }

    companion object {
        /**
         * Applies the stored vendor's consent to the SDK and always logs what it did. With no
         * vendor ID, only the log prefix is written and no consent is set. A null consent result
         * is logged but not applied.
         */
        fun applyAcConsent() {
            val logMessage =
                StringBuilder("Setting setHasUserConsent of vendorId:").apply {
                    Consent.acVendorId?.toInt()?.let { vendorId ->
                        append(" $vendorId")
                        val hasConsent = ConsentUtils.hasAcConsent(vendorId)
                        append(" with value: $hasConsent")
                        hasConsent?.let { consent ->
                            IronSourceAds.setConsent(consent)
                        }
                    }
                }
            // The message is built before this call, so the consent side effects happen whether or
            // not debug output is enabled.
            CaldeDexLogger.debug(Category.getIronSourceCategory()) { logMessage.toString() }
        }
    }
}
