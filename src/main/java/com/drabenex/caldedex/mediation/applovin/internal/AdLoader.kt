/*
 * Sets the shared contract for the MAX loaders: suspend until the load ends, then return either a
 * load error or the ad's details.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal sealed interface AdLoader {
    suspend fun load(): Either<AdapterLoadError, AdLoadDetails>
}
