package com.drabenex.caldedex.core.domain.prebid.entities

/**
 * The parameters (a buyer id, a token) a network adds to the server-side auction request.
 */
data class ServerBidderAdapterResponse(val params: Map<String, Any?>)
