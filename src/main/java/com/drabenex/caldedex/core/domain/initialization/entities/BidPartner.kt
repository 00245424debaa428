package com.drabenex.caldedex.core.domain.initialization.entities

/**
 * A demand partner that may win a client-side bidding slot: its id and its name.
 */
data class BidPartner(val id: String, val name: String)
