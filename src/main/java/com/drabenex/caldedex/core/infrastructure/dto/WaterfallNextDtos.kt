/*
 * Mappers and small DTOs for the next-waterfall body. AdTypeMapper sends the enum name, so
 * APP_OPEN goes as "APP_OPEN", and several mappers return their input unchanged.
 */
package com.drabenex.caldedex.core.infrastructure.dto

import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.domain.waterfall.entities.result.Phase
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallInstance

/**
 * The response type is the dto WaterfallRequest itself, so changing that class changes the shape
 * read from the server.
 */
internal typealias WaterfallResponseDto = WaterfallRequest

internal object AdTypeMapper { fun map(adType: AdType) = adType.name }

internal object CachingFilterMapper { fun map(adType: AdType): String? = null }

internal object WaterfallMappers {
    /**
     * Keeps order and sends ids only: instances "a" and "b" become ["a", "b"], and their network
     * and eCPM are dropped.
     */
    fun mapInstances(instances: List<WaterfallInstance>) = instances.map { it.instance.id }
    fun mapInstanceFilter(filter: Map<String, Any?>) = filter
    fun mapAssets(assets: Map<String, Any?>?) = assets
}

internal data class UserPropertiesDto(
    val userId: String?,
    val installDate: Long?,
    val numberOfPurchases: Int?,
    val totalAmountSpent: Double?,
    val currencyCode: String?,
    val customProperties: Map<String, Any?>,
)

/**
 * The lifecycle on the wire: its id and expiry may be null, while its creation time and the number
 * of ads shown are always set.
 */
internal data class AdLifecycleDto(val id: String?, val expiresAt: Long?, val creationTs: Long, val numAdsShownForLifecycle: Int)

internal data class LifetimeStatsDto(
    val sessionTotalAdsWatchDuration: Long,
    val validAdWatchDurationThresholdPercent: Long,
    val validAdsWatchedCount: Int,
    val validAdsWatchedByType: Map<String, Int>?,
)

/**
 * toEntity wraps the name in a domain Phase.
 */
internal data class PhaseDto(val name: String) { fun toEntity() = Phase(name) }

internal data class DiscardedCachedInstanceDto(val instanceId: String, val ecpm: Float, val extras: Map<String, Any>?)

internal data class CachingDto(val cacheId: String?)

internal object TrackingInfoDto { fun from(info: Map<String, Any?>?) = info }

internal object CachingStateDto { fun from(state: Map<String, Any?>?) = state }

internal object DebugInfoDto { fun from(info: Map<String, Any?>?) = info }

/** A waterfall's time window: its bounds (cached waterfalls) and its confidence thresholds (answers). */
internal data class TimeWindow(
    val start: Long?,
    val end: Long?,
    val impressionsLeft: Long? = null,
    val endConfidenceTimeMillis: Long? = null,
) {
    /**
     * These accessors return the same nullable values as the start and end properties.
     */
    fun start() = start
    fun end() = end
}
