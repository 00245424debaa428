package com.drabenex.caldedex.core.domain.initialization.entities

/**
 * A client-side bidding slot served for a network: the bid to request and its creative kind.
 */
data class BidSlot(
    val bidID: String,
    val bidType: BidType?,
    val payload: String?,
    val adUnitId: String?,
    val bidPartners: List<BidPartner>?,
)
