package com.drabenex.caldedex.core.domain.waterfall.entities.result

/**
 * cacheId defaults to null, so WaterfallInfo() carries no cache details.
 */
data class WaterfallInfo(
    val cacheId: String? = null,
)
