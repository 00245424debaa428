package com.drabenex.caldedex.core.infrastructure.dto

/**
 * A waterfall as the server answers it: pages of instances, each page tried in order.
 */
internal data class WaterfallRequest(
    val id: String,
    val pages: List<PageDto>,
)

/**
 * type is "MEDIATION" for instances of the session's networks, "BIDDING" for client-side bidders
 * whose eCPM is their floor.
 */
internal data class PageDto(
    val type: String,
    val instances: List<InstanceDto>,
)

internal data class InstanceDto(
    val id: String,
    val network: String,
    val ecpm: Float,
    val params: Map<String, Any?>?,
)
