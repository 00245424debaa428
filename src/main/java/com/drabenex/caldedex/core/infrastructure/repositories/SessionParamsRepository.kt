/*
 * Serves session parameters by returning the core service that DiContainer holds, read again on
 * every call.
 */
package com.drabenex.caldedex.core.infrastructure.repositories

import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.initialization.SessionParamsProvider

object SessionParamsRepository : SessionParamsProvider {
    override fun sessionParams() = DiContainer.coreService
}
