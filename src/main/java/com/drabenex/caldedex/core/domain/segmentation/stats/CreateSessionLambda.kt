package com.drabenex.caldedex.core.domain.segmentation.stats

import com.drabenex.caldedex.core.domain.initialization.session.Session
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

internal class CreateSessionLambda(
    private val coordinator: StatsRecorder
) {

    /**
     * There is no try/catch here, so exceptions from createSession or addSession reach the caller.
     * The session is logged before it is stored.
     */
    suspend operator fun invoke() {
        val newSession = coordinator.sessionProvider.createSession()
        CaldeDexLogger.debug(Category.segmentationStats) { creatingSessionMessage(newSession) }
        coordinator.repository.addSession(newSession)
    }

    companion object {
        private fun creatingSessionMessage(newSession: Session): String =
            "Creating new session: ${newSession.label}"
    }
}
