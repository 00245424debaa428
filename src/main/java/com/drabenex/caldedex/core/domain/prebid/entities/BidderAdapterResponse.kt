package com.drabenex.caldedex.core.domain.prebid.entities

import com.drabenex.caldedex.core.domain.initialization.entities.BidType

/**
 * A client-side bid: its price and the network's loaded request (bid, merged into the winning
 * instance's parameters to show it), the auction's extras and the partner that won it.
 */
data class BidderAdapterResponse(
    val price: Float?,
    val bid: Map<String, Any?>,
    val extras: Map<String, Any?>? = null,
    val bidType: BidType?,
    val partnerName: String? = null,
)
