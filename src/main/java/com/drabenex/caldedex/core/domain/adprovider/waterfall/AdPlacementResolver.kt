/*
 * Resolves one load of a placement through at most three waterfall rounds. load builds the first
 * request from the session held in WaterfallConfig, including the server bidders' tokens. In each
 * round it first auctions the fast-impression bidders, then tries the listed instances in order
 * through tryInstance, which creates and loads adapters with the AdRequest callbacks. The first
 * success leaves through onLoaded. Otherwise every failed instance is sent back in a
 * next-waterfall request. awaitLoad turns an adapter's listener callbacks into a suspending result
 * for the loadAdapter callback.
 */
package com.drabenex.caldedex.core.domain.adprovider.waterfall

import android.app.Application
import com.drabenex.caldedex.core.api.entities.HttpError
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.UserProperties
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdCacheType
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdRequest
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.ClientBidderNetwork
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderNetwork
import com.drabenex.caldedex.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.caldedex.core.domain.waterfall.WaterfallConfig
import com.drabenex.caldedex.core.domain.waterfall.WaterfallSource
import com.drabenex.caldedex.core.domain.waterfall.actions.WaterfallAction2
import com.drabenex.caldedex.core.domain.waterfall.entities.AdLifecycle
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.domain.waterfall.entities.request.SessionId
import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallData
import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallRequest
import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallRequestParams
import com.drabenex.caldedex.core.domain.waterfall.entities.result.AdLoadSuccess
import com.drabenex.caldedex.core.domain.waterfall.entities.result.LoadState
import com.drabenex.caldedex.core.domain.waterfall.entities.result.Phase
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallFailure
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallInstance
import com.drabenex.caldedex.core.infrastructure.dto.ConsentDto
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequestDTO
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.wrapCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs a placement's waterfall: fetches it, auctions its client-side
 * bidders, tries its instances in order until one loads, and when every one failed asks for the
 * next waterfall with the failed instances.
 */
internal class AdPlacementResolver(
    private val application: Application,
    private val waterfallSource: WaterfallSource,
    private val adCacheType: AdCacheType,
    private val config: WaterfallConfig,
    private val coroutineDispatchers: DispatcherProvider,
) {

    /**
     * Returns a RequestError without any network call while appKey or sessionId is unset. One
     * AdLifecycle spans every round of this load.
     */
    suspend fun load(adRequest: AdRequest): Either<WaterfallFailure, AdLoadSuccess> {
        val appKey = config.core.appKey
        val sessionId = config.core.sessionId
        if (appKey == null || sessionId == null) return WaterfallFailure.RequestError(HttpError("not initialized")).error()
        val placementId = adRequest.placementId
        val lifecycle = AdLifecycle()
        // Server-bidder tokens are gathered only for this first request. Next-waterfall requests
        // carry the failed instances instead.
        val body = WaterfallRequestDTO(appKey, sessionId, placementId, adCacheType.name, config.userId(), ConsentDto.from(config.consent()), config.sessionStats(), serverBidders())
        var result = waterfallSource.requestWaterfall(WaterfallRequestParams(body, lifecycle))
        // Each round consumes the result fetched before it. With MAX_WATERFALLS at 3, the first
        // waterfall and two next waterfalls are tried before load gives noFill.
        repeat(MAX_WATERFALLS) {
            // A failed fetch in any round ends the whole load as a RequestError with the fetch
            // error's message. The return inside getOrElse leaves load itself, not just the
            // lambda.
            val waterfall = result.getOrElse { return WaterfallFailure.RequestError(HttpError(it.message)).error() }
            // Every listed instance is registered with the instance cache before any of them is
            // tried.
            config.instanceCache.addInstances(waterfall.instances)
            val failed = mutableListOf<WaterfallInstance>()
            // Fast-impression bidders go first. If none bids at or above its floor, or the winner
            // fails to load, all of these bidders join the failed list, the winner included.
            waterfall.fastImpressionInstances?.let { bidders ->
                auction(bidders)?.let { tryInstance(it, adRequest) }?.let { return onLoaded(it) }
                failed += bidders
            }
            // Instances are tried in server order. One skipped because another network is under
            // test, or because its network is not initialized, still counts as failed.
            for (instance in waterfall.instances) {
                tryInstance(instance, adRequest)?.let { return onLoaded(it) }
                failed += instance
            }
            // The list is empty only when the waterfall had no instances and no fast-impression
            // bidders. In that case no next waterfall is asked for.
            if (failed.isEmpty()) return noFill(placementId)
            // Sends the failed instances and this waterfall's id. The phase falls back to "next"
            // when the server gave none, and drainInstances is called once per round for the
            // discarded cached instances.
            result = waterfallSource.requestNextWaterfall(
                WaterfallRequest(
                    lifecycle = lifecycle,
                    requestId = waterfall.id,
                    adType = adCacheType,
                    waterfallData = WaterfallData(placementId, failed, lifecycle),
                    sessionId = SessionId(sessionId),
                    userProperties = UserProperties(config.userId()),
                    consent = config.consent(),
                    phase = waterfall.nextPhase ?: Phase(NEXT),
                    discardedCachedInstances = config.discardedInstances.drainInstances(),
                    waterfallInfo = waterfall.waterfallInfo,
                )
            )
        }
        return noFill(placementId)
    }

    /**
     * Tells the instance cache the winning eCPM before handing back the loaded ad.
     */
    private fun onLoaded(loaded: AdLoadSuccess): Either<Nothing, AdLoadSuccess> {
        config.instanceCache.reportDiscardedInstances(loaded.instance.ecpm)
        return loaded.success()
    }

    /**
     * A no-fill names the placement but no network and no eCPM.
     */
    private fun noFill(placementId: String) = WaterfallFailure.NoFill(LoadResult(placementId, null, null)).error()

    /**
     * The parameters each server-side bidder of the session gives for the ad type (its bid token),
     * by network name, for the server's auction; a bidder that gives none is left out.
     */
    private suspend fun serverBidders(): Map<String, Map<String, Any?>> =
        config.networks.initialized.mapNotNull { (name, network) ->
            val bidder = network as? ServerBidderNetwork ?: return@mapNotNull null
            // Rewarded uses the video adapter, while interstitial and app open share one. Because
            // the when is used as a value, every AdType must be mapped for the code to compile.
            val adapter = when (adCacheType) {
                AdType.BANNER -> bidder.createBannerServerBidderAdapter()
                AdType.REWARDED -> bidder.createVideoServerBidderAdapter()
                AdType.INTERSTITIAL, AdType.APP_OPEN -> bidder.createInterstitialServerBidderAdapter()
            }
            // A bidder whose adapter cannot be created, or that does not answer within 30 s,
            // yields null. withTimeoutOrNull cancels the call instead of throwing.
            val params = when (adapter) {
                is Either.Success -> withTimeoutOrNull(LOAD_TIMEOUT_MS) { adapter.value.getServerParams() }
                is Either.Error -> null
            }
            // Only a successful answer adds an entry. An error answer leaves the bidder out of the
            // map.
            if (params is Either.Success) name to params.value.params else null
        }.toMap()

    /**
     * Asks each client-side bidder for a bid (the instance's eCPM is its floor) and gives the best
     * bid at or above its floor as an instance priced by the bid, with the bid's loaded request in
     * its parameters; null when no bidder bid. Banners are not auctioned here.
     */
    private suspend fun auction(bidders: List<WaterfallInstance>): WaterfallInstance? {
        val bids = bidders.map { it.instance }.mapNotNull { instance ->
            val bidder = config.networks[instance.network] as? ClientBidderNetwork ?: return@mapNotNull null
            // Missing params count as an empty map, so the payload and adUnitId below become null.
            val params = instance.params.orEmpty()
            // A payload or adUnitId that is not a String is passed as null.
            val slot = BidSlot(instance.id, null, params["payload"] as? String, params["adUnitId"] as? String, null)
            val configuration = BidderConfiguration(slot, config.networks.consentConfiguration())
            val adapter = when (adCacheType) {
                AdType.REWARDED -> bidder.createVideoBidderAdapter(configuration)
                AdType.INTERSTITIAL, AdType.APP_OPEN -> bidder.createInterstitialBidderAdapter(configuration)
                // Banner bidders return null inside mapNotNull, so a banner auction always gives
                // null.
                AdType.BANNER -> return@mapNotNull null
            }
            val bid = when (adapter) {
                is Either.Success -> withTimeoutOrNull(LOAD_TIMEOUT_MS) { adapter.value.getBids() }
                is Either.Error -> null
            }
            val response = if (bid is Either.Success) bid.value else null
            val price = response?.price
            CaldeDexLogger.debug(Category.waterfall) { "Bid of ${instance.id}: $price (floor ${instance.ecpm})" }
            // Example: floor 2.0, bids 1.5 and 2.4. The 1.5 bid is dropped, and the 2.4 bid
            // becomes a copy of its instance at eCPM 2.4 with the bid added to its params. A bid
            // equal to the floor is kept.
            if (response == null || price == null || price < instance.ecpm) null
            else instance.copy(ecpm = price, params = params + response.bid)
        }
        // The highest price wins, and on a tie maxByOrNull keeps the first in bidder order. The
        // winner is wrapped as a bidding instance.
        return bids.maxByOrNull { it.ecpm }?.let { WaterfallInstance(it, isBidding = true) }
    }

    /**
     * Gives null, after logging, for an instance outside the network under test, of an
     * uninitialized network, whose adapter cannot be created, or whose load fails or times out.
     * The action result is recorded only for the two load outcomes.
     */
    private suspend fun tryInstance(entry: WaterfallInstance, adRequest: AdRequest): AdLoadSuccess? {
        val instance = entry.instance
        val tested = config.testedNetwork()
        if (tested != null && instance.network != tested) {
            CaldeDexLogger.debug(Category.waterfall) { "Skipping ${instance.id}: only $tested is under test" }
            return null
        }
        val network = config.networks[instance.network] ?: run {
            CaldeDexLogger.debug(Category.waterfall) { "Skipping ${instance.id}: network ${instance.network} not initialized" }
            return null
        }
        // The instance params pass through networks.withConsent before the adapter is created.
        val adapter = when (val created = adRequest.create(network, config.networks.withConsent(instance.params.orEmpty()))) {
            is Either.Error -> {
                CaldeDexLogger.debug(Category.waterfall) { "Instance ${instance.id} not created: ${created.error}" }
                return null
            }
            is Either.Success -> created.value
        }
        // A timeout gives null, which falls into the else branch with a real failure: the action
        // is marked FAILED and the created adapter is destroyed.
        return when (val result = withTimeoutOrNull(LOAD_TIMEOUT_MS) { adRequest.loadAdapter(adapter) }) {
            is Either.Success -> {
                entry.action.actionResult = WaterfallAction2.Result(LoadState.LOADED)
                AdLoadSuccess(adapter, instance, result.value)
            }
            else -> {
                CaldeDexLogger.debug(Category.waterfall) { "Instance ${instance.id} failed to load: $result" }
                entry.action.actionResult = WaterfallAction2.Result(LoadState.FAILED)
                adRequest.destroy(adapter)
                null
            }
        }
    }

    companion object {
        /**
         * The limits are counted per load call. LOAD_TIMEOUT_MS separately caps each server-bidder
         * token, each client bid and each adapter load.
         */
        private const val MAX_WATERFALLS = 3
        private const val LOAD_TIMEOUT_MS = 30_000L
        private const val NEXT = "next"

        /**
         * Loads an adapter on the main thread and waits for its listener.
         */
        suspend fun awaitLoad(setListener: (LoadableListener) -> Unit, load: () -> Unit): Either<AdapterLoadError, AdapterLoadInfo> =
            wrapCallback(Dispatchers.Main) { continuation ->
                setListener(object : LoadableListener {
                    // Each callback resumes the suspended caller with a success or an error
                    // wrapped in Either.
                    override fun onLoaded(loadInfo: AdapterLoadInfo) = continuation.resume(loadInfo.success())
                    override fun onFailedToLoad(error: AdapterLoadError) = continuation.resume(error.error())
                })
                // The listener is set before load runs, so a callback fired during load still
                // reaches the continuation.
                load()
            }
    }
}
