package com.drabenex.caldedex.core.api.entities

/**
 * Bids received before the waterfall ran, by network.
 */
data class PrebiddingResults(val bids: Map<String, Float>)
