package com.drabenex.caldedex.core.domain.prebid.entities

import com.drabenex.caldedex.core.domain.initialization.entities.BidType

/**
 * A client-side bid: its price and the network's loaded request, shown when the bid wins.
 */
data class BidderAdapterResponse(
    val price: Float?,
    val bid: Map<String, Any?>,
    val bidType: BidType?,
)
