/*
 * One batch of events per app key and session; an event's instance, network and eCPM may be null,
 * its timestamp may not.
 */
package com.drabenex.caldedex.core.infrastructure.dto

/**
 * Body of POST caldedex/events.
 */
internal data class BatchRequestDTO(
    val appKey: String,
    val sessionId: String,
    val events: List<EventDTO>,
)

internal data class EventDTO(
    val name: String,
    val adType: String,
    val placementId: String,
    val instanceId: String?,
    val network: String?,
    val ecpm: Float?,
    val timestamp: Long,
)
