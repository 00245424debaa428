package com.drabenex.caldedex.core.domain.waterfall

import com.drabenex.caldedex.core.api.entities.LoadError
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.initialization.InitializationCore
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.MediationNetworks
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.ClientBidderNetwork
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderNetwork
import com.drabenex.caldedex.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.caldedex.core.domain.segmentation.stats.SessionPurchasesReport
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.infrastructure.api.WaterfallApi
import com.drabenex.caldedex.core.infrastructure.dto.ApiResponseDto
import com.drabenex.caldedex.core.infrastructure.dto.ConsentDto
import com.drabenex.caldedex.core.infrastructure.dto.InstanceDto
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequest
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequestDTO
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.wrapCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Runs a placement's waterfall: fetches it, tries its instances in order until one loads (a bidding
 * page by an auction of its client-side bidders), and when every instance failed asks the server
 * for the next waterfall with the failed instances.
 */
internal class WaterfallAdLoader(
    private val api: WaterfallApi,
    private val core: InitializationCore,
    private val networks: MediationNetworks,
    private val consent: () -> ConsentDto,
    private val userId: () -> String?,
    private val sessionStats: suspend () -> SessionPurchasesReport?,
    private val testedNetwork: () -> String? = { null },
) {

    class LoadedInstance<A>(val adapter: A, val instance: InstanceDto, val info: AdapterLoadInfo)

    suspend fun <A> load(
        placementId: String,
        adType: AdType,
        create: suspend (MediationNetwork, Map<String, Any?>) -> Either<AdapterLoadError, A>,
        loadAdapter: suspend (A) -> Either<AdapterLoadError, AdapterLoadInfo>,
        destroy: (A) -> Unit,
    ): Either<LoadError, LoadedInstance<A>> {
        val appKey = core.appKey
        val sessionId = core.sessionId
        if (appKey == null || sessionId == null) return LoadError.NotInitialized.error()

        var response = fetch {
            api.fetchWaterfall(
                WaterfallRequestDTO(appKey, sessionId, placementId, adType.name, userId(), consent(), sessionStats(), serverBidders(adType)),
                placementId,
                adType.name,
            )
        }
        repeat(MAX_WATERFALLS) {
            val waterfall = when (response) {
                is Either.Error -> return response.error.error()
                is Either.Success -> response.value
            }
            val failed = mutableListOf<String>()
            for (page in waterfall.pages) {
                if (page.type == BIDDING) {
                    val loaded = auction(page.instances, adType)?.let { tryInstance(it, create, loadAdapter, destroy) }
                    if (loaded != null) return loaded.success()
                    failed += page.instances.map { it.id }
                    continue
                }
                for (instance in page.instances) {
                    val loaded = tryInstance(instance, create, loadAdapter, destroy)
                    if (loaded != null) return loaded.success()
                    failed += instance.id
                }
            }
            if (failed.isEmpty()) return LoadError.NoFill.error()
            response = fetch {
                api.fetchNextWaterfall(
                    ApiResponseDto(waterfall.id, appKey, sessionId, placementId, adType.name, failed),
                    placementId,
                    adType.name,
                )
            }
        }
        return LoadError.NoFill.error()
    }

    /**
     * The parameters each server-side bidder of the session gives for the ad type (its bid token),
     * by network name, for the server's auction; a bidder that gives none is left out.
     */
    private suspend fun serverBidders(adType: AdType): Map<String, Map<String, Any?>> =
        networks.initialized.mapNotNull { (name, network) ->
            val bidder = network as? ServerBidderNetwork ?: return@mapNotNull null
            val adapter = when (adType) {
                AdType.BANNER -> bidder.createBannerServerBidderAdapter()
                AdType.REWARDED -> bidder.createVideoServerBidderAdapter()
                AdType.INTERSTITIAL, AdType.APP_OPEN -> bidder.createInterstitialServerBidderAdapter()
            }
            val params = when (adapter) {
                is Either.Success -> withTimeoutOrNull(LOAD_TIMEOUT_MS) { adapter.value.getServerParams() }
                is Either.Error -> null
            }
            if (params is Either.Success) name to params.value.params else null
        }.toMap()

    /**
     * Asks each client-side bidder of the page for a bid (the instance's eCPM is its floor) and
     * gives the best bid at or above its floor as an instance priced by the bid, with the bid's
     * loaded request in its parameters; null when no bidder bid. Banners are not auctioned here.
     */
    private suspend fun auction(instances: List<InstanceDto>, adType: AdType): InstanceDto? {
        val bids = instances.mapNotNull { instance ->
            val bidder = networks[instance.network] as? ClientBidderNetwork ?: return@mapNotNull null
            val params = instance.params.orEmpty()
            val slot = BidSlot(instance.id, null, params["payload"] as? String, params["adUnitId"] as? String, null)
            val configuration = BidderConfiguration(slot, networks.consentConfiguration())
            val adapter = when (adType) {
                AdType.REWARDED -> bidder.createVideoBidderAdapter(configuration)
                AdType.INTERSTITIAL, AdType.APP_OPEN -> bidder.createInterstitialBidderAdapter(configuration)
                AdType.BANNER -> return@mapNotNull null
            }
            val bid = when (adapter) {
                is Either.Success -> withTimeoutOrNull(LOAD_TIMEOUT_MS) { adapter.value.getBids() }
                is Either.Error -> null
            }
            val response = if (bid is Either.Success) bid.value else null
            val price = response?.price
            CaldeDexLogger.debug(Category.waterfall) { "Bid of ${instance.id}: $price (floor ${instance.ecpm})" }
            if (response == null || price == null || price < instance.ecpm) null
            else instance.copy(ecpm = price, params = params + response.bid)
        }
        return bids.maxByOrNull { it.ecpm }
    }

    private suspend fun <A> tryInstance(
        instance: InstanceDto,
        create: suspend (MediationNetwork, Map<String, Any?>) -> Either<AdapterLoadError, A>,
        loadAdapter: suspend (A) -> Either<AdapterLoadError, AdapterLoadInfo>,
        destroy: (A) -> Unit,
    ): LoadedInstance<A>? {
        val tested = testedNetwork()
        if (tested != null && instance.network != tested) {
            CaldeDexLogger.debug(Category.waterfall) { "Skipping ${instance.id}: only $tested is under test" }
            return null
        }
        val network = networks[instance.network] ?: run {
            CaldeDexLogger.debug(Category.waterfall) { "Skipping ${instance.id}: network ${instance.network} not initialized" }
            return null
        }
        val adapter = when (val created = create(network, networks.withConsent(instance.params.orEmpty()))) {
            is Either.Error -> {
                CaldeDexLogger.debug(Category.waterfall) { "Instance ${instance.id} not created: ${created.error}" }
                return null
            }
            is Either.Success -> created.value
        }
        return when (val result = withTimeoutOrNull(LOAD_TIMEOUT_MS) { loadAdapter(adapter) }) {
            is Either.Success -> LoadedInstance(adapter, instance, result.value)
            else -> {
                CaldeDexLogger.debug(Category.waterfall) { "Instance ${instance.id} failed to load: $result" }
                destroy(adapter)
                null
            }
        }
    }

    private suspend fun fetch(call: suspend () -> Response<WaterfallRequest>): Either<LoadError, WaterfallRequest> = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) body.success()
        else LoadError.RequestFailed("${response.code()} - ${response.message()}").error()
    } catch (e: Exception) {
        LoadError.RequestFailed(e.message).error()
    }

    companion object {
        private const val MAX_WATERFALLS = 3
        private const val BIDDING = "BIDDING"
        private const val LOAD_TIMEOUT_MS = 30_000L

        /**
         * Loads an adapter on the main thread and waits for its listener.
         */
        suspend fun awaitLoad(setListener: (LoadableListener) -> Unit, load: () -> Unit): Either<AdapterLoadError, AdapterLoadInfo> =
            wrapCallback(Dispatchers.Main) { continuation ->
                setListener(object : LoadableListener {
                    override fun onLoaded(loadInfo: AdapterLoadInfo) = continuation.resume(loadInfo.success())
                    override fun onFailedToLoad(error: AdapterLoadError) = continuation.resume(error.error())
                })
                load()
            }
    }
}
