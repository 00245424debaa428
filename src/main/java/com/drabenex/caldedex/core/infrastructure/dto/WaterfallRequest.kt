package com.drabenex.caldedex.core.infrastructure.dto

import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallInstance

/**
 * A waterfall as the server answers it: pages of instances, each page tried in order.
 */
internal data class WaterfallRequest(
    val id: String,
    val pages: List<PageDto>,
    val placementId: String? = null,
    val timeout: Long? = null,
    val expiry: Long? = null,
    val timeWindow: TimeWindow? = null,
    val extras: Map<String, Any>? = null,
    val autorefreshMillis: Long? = null,
    val phaseDelay: Long? = null,
    val cachingInstances: Boolean = false,
    val phase: PhaseDto? = null,
    val cached: Boolean? = null,
    val cacheId: String? = null,
) {
    /** A waterfall restored from WaterfallDataStoreCache: its bidders make the bidding page, its demands the others. */
    constructor(placementId: String, timeout: Long?, expiry: Long?, tw: TimeWindow?, bidders: List<InstanceDto>, extras: Map<String, Any>?, demands: List<PageDto>, phase: PhaseDto?, cachingInstances: Boolean, id: String) :
        this(id, listOf(PageDto(BIDDING, bidders)).filter { it.instances.isNotEmpty() } + demands, placementId, timeout, expiry, tw, extras, cachingInstances = cachingInstances, phase = phase)

    /** The client-side bidders (the bidding pages' instances), null when there are none. */
    val bidders: List<InstanceDto>? get() = pages.filter { it.type == BIDDING }.flatMap { it.instances }.ifEmpty { null }
    /** The mediation instances, in order. */
    val instances: List<InstanceDto> get() = pages.filter { it.type != BIDDING }.flatMap { it.instances }

    fun placementId() = placementId.orEmpty()
    fun timeout() = timeout
    fun expiry() = expiry
    fun timeWindow() = timeWindow
    fun bidders() = bidders.orEmpty()
    fun extras() = extras

    companion object {
        const val BIDDING = "BIDDING"
    }
}

/**
 * type is "MEDIATION" for instances of the session's networks, "BIDDING" for client-side bidders
 * whose eCPM is their floor.
 */
internal data class PageDto(
    val type: String,
    val instances: List<InstanceDto>,
)

data class InstanceDto(
    val id: String,
    val network: String,
    val ecpm: Float,
    val params: Map<String, Any?>?,
    val notifyParams: Map<String, Any>? = null,
) {
    fun bidderId() = network

    fun toEntity() = WaterfallInstance(this)
}
