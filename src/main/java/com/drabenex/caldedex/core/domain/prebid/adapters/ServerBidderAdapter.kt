/*
 * Supplies the parameters a network adds to the server-side auction request, or an
 * AdapterLoadError; as a fun interface, a lambda can implement it.
 */
package com.drabenex.caldedex.core.domain.prebid.adapters

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.entities.ServerBidderAdapterResponse

fun interface ServerBidderAdapter {
    suspend fun getServerParams(): Either<AdapterLoadError, ServerBidderAdapterResponse>
}
