/*
 * Starts a new session by asking the coordinator's session provider to create it, logging its
 * name, then storing it through the coordinator's repository. Each call adds one session and keeps
 * no state apart from the coordinator.
 */
package com.drabenex.caldedex.core.domain.segmentation.stats

import com.drabenex.caldedex.core.domain.initialization.session.SessionInfo
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

internal class CreateSessionLambda(
    private val coordinator: SessionStatsRecorder
) {

    suspend operator fun invoke() {
        val newSession = coordinator.sessionProvider.createSession()
        CaldeDexLogger.debug(Category.segmentationStats) { creatingSessionMessage(newSession) }
        coordinator.repository.addSession(newSession)
    }

    companion object {
        private fun creatingSessionMessage(newSession: SessionInfo): String =
            "Creating new session: ${newSession.name}"
    }
}
