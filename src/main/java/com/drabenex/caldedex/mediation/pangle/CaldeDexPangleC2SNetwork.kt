/*
 * Connects client-side bidding for rewarded, interstitial and banner ads to the Pangle SDK through
 * two kinds of adapter. Bidder adapters are built only from the bid slot (and, for banners, the
 * banner size) in the bidder configuration, and they always succeed. Render adapters exist only
 * when the config map holds an already loaded Pangle ad object under a key for that ad type;
 * otherwise creation fails with a RequestFailed error coded "no_auction". Initialization parses
 * init params, applies consent, and suspends until the Pangle init callback resumes with success
 * or an Initialization error.
 */
package com.drabenex.caldedex.mediation.pangle

import android.app.Activity
import android.app.Application
import android.content.Context

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.caldedex.core.domain.prebid.adapters.ClientBidderNetwork
import com.drabenex.caldedex.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.caldedex.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleBannerC2SAdapter
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleBannerC2SRender
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleInterstitialC2SAdapter
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleInterstitialC2SRender
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleRewardedC2SAdapter
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleRewardedC2SRender
import com.drabenex.caldedex.mediation.pangle.entities.PangleInitParams
import com.drabenex.caldedex.mediation.pangle.utils.ConsentPangle

import java.lang.ref.WeakReference

import kotlin.coroutines.coroutineContext

internal class CaldeDexPangleC2SNetwork : ClientBidderNetwork, MediationNetwork {
    /**
     * A missing "rewarded_request" entry, a null value and a value of another type all end in the
     * same error, because the safe cast turns a wrong type into null. For example,
     * mapOf("rewarded_request" to "x") fails the cast and returns RequestFailed with code
     * "no_auction".
     */
    override suspend fun createRewardedAdapter(
        config: Map<String, *>,
        activity: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> =
        config["rewarded_request"]
            ?.let { it as? PAGRewardedAd }
            ?.let { PangleRewardedC2SRender(it).success() }
            ?: AdapterLoadError.RequestFailed(adapterCode = "no_auction").error()

    /**
     * Never fails: only the bid slot is read from the configuration.
     */
    override suspend fun createVideoBidderAdapter(configuration: BidderConfiguration): Either<AdapterLoadError, BidderAdapter> =
        PangleRewardedC2SAdapter(configuration.bidSlot).success()

    /**
     * Follows the same lookup-and-cast rule as the rewarded render, using the
     * "interstitial_request" key and PAGInterstitialAd.
     */
    override suspend fun createInterstitialAdapter(
        config: Map<String, *>,
        activity: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> =
        config["interstitial_request"]
            ?.let { it as? PAGInterstitialAd }
            ?.let { PangleInterstitialC2SRender(it).success() }
            ?: AdapterLoadError.RequestFailed(adapterCode = "no_auction").error()

    /**
     * Never fails and, like the rewarded bidder, needs only the bid slot.
     */
    override suspend fun createInterstitialBidderAdapter(configuration: BidderConfiguration): Either<AdapterLoadError, BidderAdapter> =
        PangleInterstitialC2SAdapter(configuration.bidSlot).success()

    /**
     * Follows the same lookup-and-cast rule with "banner_request". Here the render is constructed
     * empty and the ad is assigned to its bannerAd property, not passed to the constructor.
     */
    override suspend fun createBannerAdapter(
        size: BannerSize,
        config: Map<String, *>,
        application: Application,
        activityRef: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> =
        config["banner_request"]
            ?.let { it as? PAGBannerAd }
            ?.let { PangleBannerC2SRender().apply { bannerAd = it }.success() }
            ?: AdapterLoadError.RequestFailed(adapterCode = "no_auction").error()

    /**
     * Never fails: the banner size and bid slot are passed straight from the banner bidder
     * configuration.
     */
    override suspend fun createBannerBidderAdapter(configuration: BannerBidderConfiguration): Either<AdapterLoadError, BidderAdapter> =
        PangleBannerC2SAdapter(configuration.bannerSize, configuration.bidSlot).success()

    /**
     * If the init params fail to parse, that error is returned unchanged, and consent and the SDK
     * are not touched.
     */
    override suspend fun initialize(config: Map<String, *>, activity: Context, activityRef: WeakReference<Activity>): Either<AdapterLoadError, Unit> =
        when (val params = PangleInitParams.createFrom(config)) {
            is Either.Error -> params.error.error()
            is Either.Success -> {
                val initParams = params.value
                // Consent is applied before the SDK config is built and before the consent status
                // is read for it.
                ConsentPangle.applyConsent(initParams.consent)
                // The suspended result is whatever CaldeDexPangleC2SNetworkInitCallback passes to
                // safeContinuation when Pangle reports success or failure.
                wrapCallback(coroutineContext) { safeContinuation ->
                    val builder: PAGConfig.Builder = PAGConfig.Builder()
                    builder.appId(initParams.appId)

                    builder.debugLog(initParams.debug)
                    // Multi-process support is always switched on, whatever the config says.
                    builder.supportMultiProcess(true)
                    // GDPR consent is set only when a status is known: true maps to 1 and false to
                    // 0. A null status leaves the builder's own default in place.
                    ConsentPangle.getConsentStatus()
                        ?.let { consentStatus -> builder.setGDPRConsent(if (consentStatus) 1 else 0) }
                    // Personalized ads are only allowed when the user has not opted out of sale
                    initParams.consent.doNotSell?.let { doNotSell -> builder.setPAConsent(if (doNotSell) 0 else 1) }
                    val init = builder.build()
                    // The SDK is initialized with the given Context, and the callback logs its
                    // outcome under the c2s category.
                    PAGSdk.init(activity, init, CaldeDexPangleC2SNetworkInitCallback(safeContinuation))
                }
            }
        }

    /**
     * Reads the SDK's own init flag, ignores config, and never returns an error.
     */
    override suspend fun isInitialized(config: Map<String, *>, activity: Context): Either<AdapterLoadError, Boolean> =
        PAGSdk.isInitSuccess().success()
}
