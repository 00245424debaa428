package com.drabenex.caldedex.core.domain.waterfall.entities.result

/**
 * cacheInfo defaults to null, so WaterfallInfo() carries no cache details.
 */
data class WaterfallInfo(
    val cacheInfo: String? = null,
)
