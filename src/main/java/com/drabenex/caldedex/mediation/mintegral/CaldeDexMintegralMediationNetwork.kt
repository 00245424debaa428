/*
 * Connects the Mintegral SDK to the CaldeDex mediation and server-bidding contracts. initialize
 * parses app credentials from the config, builds the SDK configuration map and hands off to
 * MintegralInitTask, whose success or failure callback supplies the returned Either. The init task
 * writes back into this object's shared state: singleInit.initParams, the initialized flag and
 * tokenProviderCache. isInitialized and the server bidder adapters read that state afterwards.
 * Each create*Adapter call parses its own load parameters, applies the COPPA flag when present and
 * wraps the result in a format-specific adapter, while a parse failure is returned unchanged.
 */
package com.drabenex.caldedex.mediation.mintegral

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.flatMapBoth
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderAdapter
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderNetwork
import com.drabenex.caldedex.core.domain.prebid.entities.ServerBidderAdapterResponse
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.mintegral.adapters.CustomAdapterFactory
import com.drabenex.caldedex.mediation.mintegral.utils.BidderTokenProviderCache
import com.mbridge.msdk.out.MBridgeSDKFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class CaldeDexMintegralMediationNetwork : MediationNetwork, ServerBidderNetwork {

    /**
     * SupervisorJob keeps one failed child coroutine, such as an init task or a buyer UID fetch,
     * from cancelling the others launched on this scope.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val adapterFactory = CustomAdapterFactory
    /**
     * Holds the credentials of the last successful init, and isInitialized compares each new
     * config against them.
     */
    internal val singleInit = SingleInit()
    /**
     * Set true only by the init task's success listener and false by its failure listener.
     */
    internal val initialized = AtomicBoolean(false)
    /**
     * Shared by all three server bidder adapters and warmed by the init task after a successful
     * init.
     */
    internal val tokenProviderCache = BidderTokenProviderCache()

    /**
     * A config that fails to parse returns its parse error without touching the SDK. Otherwise the
     * result is whatever Either initMintegral's callback receives.
     */
    override suspend fun initialize(
        config: Map<String, Any?>,
        applicationContext: Context,
        activityContext: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> = MintegralInitParams
        .createFrom(config)
        .flatMapBoth({ error ->
            error(error)
        }, { initParams ->
            wrapCallback<Either<AdapterLoadError, Unit>>(Dispatchers.Main) { callback ->
                initMintegral(initParams, applicationContext, callback)
            }
        })

    private fun initMintegral(
        initParams: MintegralInitParams,
        applicationContext: Context,
        callback: (Either<AdapterLoadError, Unit>) -> Unit
    ) {
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        // The configuration map is built from appId and appKey before the launch, so the init task
        // receives it ready-made.
        val configuration = sdk.getMBConfigurationMap(initParams.appId, initParams.appKey)
        // The cache gets its context before the init task runs, because the task's success path
        // asks it for a buyer UID.
        tokenProviderCache.context = applicationContext
        scope.launch {
            MintegralInitTask(
                this@CaldeDexMintegralMediationNetwork,
                applicationContext,
                sdk,
                initParams,
                configuration,
                callback
            ).invoke()
        }
    }

    /**
     * The flag is checked first, so the config is not parsed at all until an init has succeeded.
     * For example, after an init with appId A, a call with appId B returns ReInitialization and a
     * call with A returns success(true). The elvis branch yields success(false) only when no
     * params were ever stored.
     */
    override suspend fun isInitialized(
        config: Map<String, Any?>,
        context: Context
    ): Either<AdapterLoadError, Boolean> =
        if (!initialized.get()) error(AdapterLoadError.Initialization)
        else MintegralInitParams
            .createFrom(config)
            .flatMapBoth(
                { error(it) },
                {
                    singleInit.initParams?.let { initParams ->
                        if (initParams.appId != it.appId || initParams.appKey != it.appKey) {
                            error(AdapterLoadError.ReInitialization)
                        } else success(singleInit.initParams != null)
                    } ?: success(singleInit.initParams != null)
                }
            )

    /**
     * The banner, interstitial and video server bidder adapters all resolve server params the same
     * way, through this network's shared token cache.
     */
    override fun createBannerServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        success(object : ServerBidderAdapter {
            override suspend fun getServerParams(): Either<AdapterLoadError, ServerBidderAdapterResponse> {
                return getMintegralServerBidderAdapterResponse(tokenProviderCache)
            }
        })

    private suspend fun getMintegralServerBidderAdapterResponse(
        cache: BidderTokenProviderCache
    ): Either<AdapterLoadError, ServerBidderAdapterResponse> {
        // A missing buyer UID is reported as an Initialization error, so no response is built
        // until the cache can return a UID.
        val buyerUid = cache.getBuyerUID() ?: return error(AdapterLoadError.Initialization)
        return success(
            ServerBidderAdapterResponse(
                mapOf("buyer_uid" to buyerUid, "sdk_version" to "MAL_16.9.81")
            )
        )
    }

    /**
     * A null isChildDirected leaves the SDK's COPPA status as it was, and only an explicit true or
     * false is applied.
     */
    private fun configureCoppa(isChildDirected: Boolean?, context: Context) {
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        isChildDirected?.let { sdk.setCoppaStatus(context, it) }
    }

    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        configuration: Map<String, Any?>,
        applicationContext: Application,
        presentingActivity: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        // The return inside ifSuccess exits createBannerAdapter directly, which the language
        // allows only because flatMapBoth's lambdas permit a non-local return.
        return MintegralLoadParams
            .createFrom(configuration)
            .flatMapBoth(
                ifError = { error(it) },
                ifSuccess = { loadParam ->
                    configureCoppa(loadParam.consent.isChildDirected, applicationContext.applicationContext)
                    return success(MintegralBannerAdapter(loadParam, presentingActivity, bannerSize))
                }
            )
    }

    override fun createInterstitialServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        success(object : ServerBidderAdapter {
            override suspend fun getServerParams(): Either<AdapterLoadError, ServerBidderAdapterResponse> {
                return getMintegralServerBidderAdapterResponse(tokenProviderCache)
            }
        })


    override suspend fun createInterstitialAdapter(
        configuration: Map<String, Any?>,
        applicationContext: Application,
        presentingActivity: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        return MintegralLoadParams
            .createFrom(configuration)
            .flatMapBoth(
                ifError = { error(it) },
                ifSuccess = { loadParam ->
                    configureCoppa(loadParam.consent.isChildDirected, applicationContext.applicationContext)
                    val sdkAdapter = adapterFactory.createAdapter(loadParam, false)
                    return success(MintegralInterstitialAdapter(loadParam, presentingActivity, sdkAdapter))
                }
            )
    }

    override fun createVideoServerBidderAdapter(): Either<AdapterLoadError, ServerBidderAdapter> =
        success(object : ServerBidderAdapter {
            override suspend fun getServerParams(): Either<AdapterLoadError, ServerBidderAdapterResponse> {
                return getMintegralServerBidderAdapterResponse(tokenProviderCache)
            }
        })


    override suspend fun createRewardedAdapter(
        configuration: Map<String, Any?>,
        applicationContext: Application,
        presentingActivity: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        // Follows the same flow as the interstitial path, but goes through the Companion
        // explicitly and passes true to createAdapter.
        return MintegralLoadParams.Companion
            .createFrom(configuration)
            .flatMapBoth(
                ifError = { error(it) },
                ifSuccess = { loadParam ->
                    configureCoppa(loadParam.consent.isChildDirected, applicationContext.applicationContext)
                    val sdkAdapter = adapterFactory.createAdapter(loadParam, true)
                    return success(MintegralRewardedAdapter(loadParam, presentingActivity, sdkAdapter))
                }
            )
    }
}
