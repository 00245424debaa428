/*
 * Fetches ad waterfalls from a caching HTTP API and turns each response into a domain Waterfall. A
 * first request hands its params straight to the API. A follow-up request is first flattened into
 * one ApiResponseDto built from the earlier waterfall data, session stats, consent, user
 * properties and feature toggles. Both paths end in handle, which needs a successful response with
 * a body and maps its bidders, instances, confidence window, banner auto-refresh and next phase.
 * handleRequest wraps each call and yields its Result.
 */
package com.drabenex.caldedex.core.infrastructure.repositories

import com.drabenex.caldedex.core.domain.banner.BannerAutorefresh
import com.drabenex.caldedex.core.domain.waterfall.WaterfallSource
import com.drabenex.caldedex.core.domain.waterfall.entities.AdLifecycle
import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallRequest
import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallRequestParams
import com.drabenex.caldedex.core.domain.waterfall.entities.result.Waterfall
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallInfo
import com.drabenex.caldedex.core.infrastructure.api.cache.CachingWaterfallApi
import com.drabenex.caldedex.core.infrastructure.dto.AdLifecycleDto
import com.drabenex.caldedex.core.infrastructure.dto.AdTypeMapper
import com.drabenex.caldedex.core.infrastructure.dto.ApiResponseDto
import com.drabenex.caldedex.core.infrastructure.dto.CachingDto
import com.drabenex.caldedex.core.infrastructure.dto.CachingFilterMapper
import com.drabenex.caldedex.core.infrastructure.dto.CachingStateDto
import com.drabenex.caldedex.core.infrastructure.dto.ConsentDto
import com.drabenex.caldedex.core.infrastructure.dto.DebugInfoDto
import com.drabenex.caldedex.core.infrastructure.dto.DiscardedCachedInstanceDto
import com.drabenex.caldedex.core.infrastructure.dto.LifetimeStatsDto
import com.drabenex.caldedex.core.infrastructure.dto.PhaseDto
import com.drabenex.caldedex.core.infrastructure.dto.TrackingInfoDto
import com.drabenex.caldedex.core.infrastructure.dto.UserPropertiesDto
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallMappers
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallResponseDto
import com.drabenex.caldedex.core.infrastructure.dto.notification.NotificationInfoDto
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.drabenex.caldedex.core.utils.handleRequest
import retrofit2.Response

/**
 * Implements WaterfallSource on top of the caching API; it keeps no state of its own beyond the
 * api reference.
 */
internal class WaterfallRepository(
    val api: CachingWaterfallApi
) : WaterfallSource {

    /**
     * The lifecycle from params is not read back from the response; it is attached to the
     * resulting Waterfall unchanged.
     */
    override suspend fun requestWaterfall(
        params: WaterfallRequestParams
    ): Result<Waterfall> = handleRequest { handle(params.lifecycle, api.fetchWaterfall(params)) }

    /**
     * Builds the next-waterfall body entirely from nextWaterfallRequest, so any field added to the
     * request must also be mapped here to reach the server.
     */
    override suspend fun requestNextWaterfall(nextWaterfallRequest: WaterfallRequest): Result<Waterfall> =
        handleRequest {
            // Captured so handle can attach the caller's lifecycle object; the DTO's adLifecycle
            // below is a separate snapshot of it.
            val lifecycle = nextWaterfallRequest.lifecycle
            // creationTs is fixedDuration when set, otherwise the time elapsed on the lifecycle
            // clock since startTime, e.g. start 1_000 and now 4_500 give 3_500. Caching is null
            // while requestsCachingEnabled is off, otherwise it carries the previous cacheId,
            // which may itself be null. Lifetime durations go out as whole seconds, and the
            // ad-type keys are replaced by their value.
            val req = ApiResponseDto(
                requestId = nextWaterfallRequest.requestId,
                cachingFilter = CachingFilterMapper.map(nextWaterfallRequest.adType),
                adType = AdTypeMapper.map(nextWaterfallRequest.adType),
                screenOrientation = nextWaterfallRequest.screenOrientation,
                videoOrientation = nextWaterfallRequest.videoOrientation,
                placementName = nextWaterfallRequest.waterfallData.placementName,
                app = nextWaterfallRequest.app,
                device = nextWaterfallRequest.device,
                instances = WaterfallMappers.mapInstances(nextWaterfallRequest.waterfallData.instances),
                waterfallInfo = nextWaterfallRequest.waterfallData.instanceFilter?.let(WaterfallMappers::mapInstanceFilter),
                customProperties = nextWaterfallRequest.customProperties.all,
                userProperties = nextWaterfallRequest.userProperties.run {
                    // A blank userId becomes null. The integer division truncates, so 5_999 ms of
                    // installDate becomes 5.
                    UserPropertiesDto(
                        userId = userId?.takeIf(String::isNotBlank),
                        // install date is sent in seconds
                        installDate = installDate?.time?.div(1000),
                        numberOfPurchases = purchaseSummary?.numberOfPurchases,
                        totalAmountSpent = purchaseSummary?.totalAmountSpent,
                        currencyCode = purchaseSummary?.currencyCode,
                        customProperties = customProperties.all
                    )
                },
                sessionId = nextWaterfallRequest.sessionId.value,
                trackingInfo = TrackingInfoDto.from(nextWaterfallRequest.trackingInfo),
                appExtra = nextWaterfallRequest.appExtra,
                placementExtra = nextWaterfallRequest.waterfallData.placementExtra.orEmpty(),
                assets = WaterfallMappers.mapAssets(nextWaterfallRequest.waterfallData.assets),
                advertisersInfoVersion = nextWaterfallRequest.waterfallData.advertisersInfo.version,
                policyVersion = nextWaterfallRequest.waterfallData.policy.version,
                consent = ConsentDto.from(nextWaterfallRequest.consent),
                adLifecycle = AdLifecycleDto(
                    null,
                    null,
                    creationTs = nextWaterfallRequest.waterfallData.adLifecycle.fixedDuration
                        ?: (nextWaterfallRequest.waterfallData.adLifecycle.clock.currentTimeMillis() - nextWaterfallRequest.waterfallData.adLifecycle.startTime),
                    numAdsShownForLifecycle = nextWaterfallRequest.waterfallData.adLifecycle.adsShown
                ),
                lifetimeStats = LifetimeStatsDto(
                    sessionTotalAdsWatchDuration = nextWaterfallRequest.sessionStats.lifetimeStatsReport.sessionTotalAdsWatchDuration.inWholeSeconds,
                    validAdWatchDurationThresholdPercent = nextWaterfallRequest.sessionStats.lifetimeStatsReport.validAdWatchDurationThresholdPercent.inWholeSeconds,
                    validAdsWatchedCount = nextWaterfallRequest.sessionStats.lifetimeStatsReport.validAdsWatchedCount,
                    validAdsWatchedByType = nextWaterfallRequest.sessionStats.lifetimeStatsReport.validAdsWatchedByType?.mapKeys { it.key.value }
                ),
                phase = PhaseDto(nextWaterfallRequest.phase.name),
                discardedCachedInstances = nextWaterfallRequest.discardedCachedInstances?.map {
                    // Each discarded instance keeps its id, loss eCPM and notify params; a null
                    // list stays null rather than becoming empty.
                    DiscardedCachedInstanceDto(it.id, it.lossEcpm, it.notifyParams)
                },
                notificationInfo = NotificationInfoDto.from(nextWaterfallRequest.notificationInfo),
                cachingState = CachingStateDto.from(nextWaterfallRequest.cachingState),
                caching = if (!CaldeDexToggles.requestsCachingEnabled) null
                else CachingDto(nextWaterfallRequest.waterfallInfo?.cacheId),
                debugInfo = DebugInfoDto.from(nextWaterfallRequest.debugInfo)
            )
            // The placement and ad type headers are read from the built request.
            val httpResponse = api.fetchNextWaterfall(req, req.placementName, req.adType)
            // Passes the lifecycle captured before the DTO was built.
            handle(lifecycle, httpResponse)
        }

    /**
     * Converts an HTTP response into a Waterfall, or throws when the call failed.
     */
    private fun handle(
        adLifecycle: AdLifecycle,
        response: Response<WaterfallResponseDto>
    ): Waterfall {
        val result = response.body()
        // Throws IllegalStateException with a "code - message" text when the status is
        // unsuccessful or the body is null; past this line result is smart-cast to non-null.
        check(response.isSuccessful && result != null) { "${response.code()} - ${response.message()}" }
        // A missing bidders list stays null, which later leaves fastImpressionInstances null too.
        val bidders = result.bidders?.map { it.toEntity() }
        // Instances are required in the response, unlike bidders.
        val waterfallInstances = result.instances.map { it.toEntity() }
        // Unless the legacy comparison is enabled, flagged instances already present among the bidders are dropped
        val validBidders = bidders?.takeIf { it.isNotEmpty() }
            ?.takeIf { !CaldeDexToggles.ffiLegacyComparisonEnabled }
        // validBidders is set only when bidders is non-empty and the legacy toggle is off; then
        // bidding instances equal to a bidder are removed. For example, bidders [A] and instances
        // [A(bidding), B] give [B]. fastImpressionInstances always receives the full bidder copy.
        // A missing time window yields threshold -1 and timeout Long.MAX_VALUE.
        return Waterfall(
            id = result.id,
            adLifecycle = adLifecycle,
            instances = ArrayList(validBidders?.run { waterfallInstances.filterNot { it.isBidding && contains(it) } }
                ?: waterfallInstances),
            fastImpressionInstances = bidders?.let(::ArrayList),
            confidenceThreshold = result.timeWindow?.impressionsLeft?.toInt() ?: -1,
            confidenceTimeout = result.timeWindow?.endConfidenceTimeMillis ?: Long.MAX_VALUE,
            autoRefresh = result.run {
                // A zero interval is treated the same as an absent one.
                val autoRefresh = autorefreshMillis?.takeIf { it != 0L }
                // A null or zero phase delay falls back to 1.
                val nextPhaseDelay = phaseDelay?.takeIf { it != 0L } ?: 1L
                // With this toggle on, a missing or zero interval disables auto-refresh outright.
                if (CaldeDexToggles.isAllowBannerDisableAutorefresh) {
                    autoRefresh?.let { BannerAutorefresh.Enabled(it, nextPhaseDelay) } ?: BannerAutorefresh.Disabled
                } else {
                    // Without the toggle, auto-refresh is always enabled; autorefreshMillis 0 and
                    // phaseDelay null give Enabled(30_000, 1).
                    BannerAutorefresh.Enabled(autoRefresh ?: 30_000L, nextPhaseDelay)
                }
            },
            serverBidsInstanceCaching = result.cachingInstances,
            nextPhase = result.phase?.toEntity(),
            notifyParams = null,
            waterfallInfo = WaterfallInfo(result.cacheId)
        )
    }
}
