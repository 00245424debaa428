package com.drabenex.caldedex.core.infrastructure.dto

/**
 * Body of POST caldedex/waterfall.
 */
internal data class WaterfallRequestDTO(
    val appKey: String,
    val sessionId: String,
    val placementId: String,
    val adType: String,
    val userId: String?,
    val consent: ConsentDto,
)
