package com.drabenex.caldedex.core.infrastructure.dto

import com.drabenex.caldedex.core.domain.segmentation.stats.SessionPurchasesReport

/**
 * Body of POST caldedex/waterfall; sessionStats is the user's recent ad activity and purchases, for
 * segmentation.
 */
internal data class WaterfallRequestDTO(
    val appKey: String,
    val sessionId: String,
    val placementId: String,
    val adType: String,
    val userId: String?,
    val consent: ConsentDto,
    val sessionStats: SessionPurchasesReport?,
    val serverBidders: Map<String, Map<String, Any?>>? = null,
)
