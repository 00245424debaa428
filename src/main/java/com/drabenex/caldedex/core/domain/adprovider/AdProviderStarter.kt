/*
 * Starts the ad repository side by logging and then handing it the current session parameters.
 */
package com.drabenex.caldedex.core.domain.adprovider

import com.drabenex.caldedex.core.domain.adprovider.adrepository.AdEntityMapper
import com.drabenex.caldedex.core.domain.initialization.SessionParamsProvider
import com.drabenex.caldedex.core.infrastructure.repositories.SessionParamsRepository

internal class AdProviderStarter(
    private val adRepositoryStarter: AdEntityMapper,
) {
    /**
     * This is fixed to the SessionParamsRepository object, not passed in through the constructor.
     */
    private val sessionParamsRepository: SessionParamsProvider = SessionParamsRepository

    suspend fun start() {
        logInfo("") { startMessage() }
        // Session params are read on each start() call and passed to the mapper's start.
        adRepositoryStarter.start(sessionParamsRepository.sessionParams())
    }

    companion object {
        private fun startMessage() = "Starting ad provider"
    }
}
