package com.drabenex.caldedex.core.infrastructure.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of POST caldedex/waterfall/next: the outcome of a waterfall whose instances all failed, so
 * the server can answer the next one.
 */
internal data class ApiResponseDto(
    val requestId: String,
    val appKey: String? = null,
    val sessionId: String,
    @SerializedName("placementId") val placementName: String,
    val adType: String,
    @SerializedName("failedInstances") val instances: List<String>,
    val cachingFilter: String? = null,
    val screenOrientation: String? = null,
    val videoOrientation: String? = null,
    val app: Map<String, Any?>? = null,
    val device: Map<String, Any?>? = null,
    val waterfallInfo: Map<String, Any?>? = null,
    val customProperties: Map<String, Any?>? = null,
    val userProperties: UserPropertiesDto? = null,
    val trackingInfo: Map<String, Any?>? = null,
    val appExtra: Map<String, Any?>? = null,
    val placementExtra: Map<String, Any?>? = null,
    val assets: Map<String, Any?>? = null,
    val advertisersInfoVersion: String? = null,
    val policyVersion: String? = null,
    val consent: ConsentDto? = null,
    val adLifecycle: AdLifecycleDto? = null,
    val lifetimeStats: LifetimeStatsDto? = null,
    val phase: PhaseDto? = null,
    val discardedCachedInstances: List<DiscardedCachedInstanceDto>? = null,
    val notificationInfo: Map<String, Any?>? = null,
    val cachingState: Map<String, Any?>? = null,
    val caching: CachingDto? = null,
    val debugInfo: Map<String, Any?>? = null,
)
