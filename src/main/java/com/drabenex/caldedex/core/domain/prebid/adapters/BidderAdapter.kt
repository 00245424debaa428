/*
 * Fetches one client-side bid. It returns either an AdapterLoadError or a BidderAdapterResponse
 * carrying price and request.
 */
package com.drabenex.caldedex.core.domain.prebid.adapters

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse

fun interface BidderAdapter {
    suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse>
}
