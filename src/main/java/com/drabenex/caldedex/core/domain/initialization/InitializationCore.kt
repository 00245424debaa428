package com.drabenex.caldedex.core.domain.initialization

import com.drabenex.caldedex.core.domain.tracking.TrackingSampling
import com.drabenex.caldedex.core.infrastructure.dto.ABTestDto
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The session the init opened: its id, the app key, the user's region and which events to upload.
 * Null until an init succeeded.
 */
class InitializationCore {
    @Volatile var appKey: String? = null
    @Volatile var sessionId: String? = null
    @Volatile var test: Boolean = false
    @Volatile var sampling: TrackingSampling? = null
    @Volatile internal var abTests: List<ABTestDto> = emptyList()

    val sessionChangeObservers: MutableList<SessionChangeObserver> = CopyOnWriteArrayList()

    /** A session id other than the current one tells every observer. */
    fun startSession(appKey: String, sessionId: String, sampling: TrackingSampling?) {
        this.appKey = appKey
        this.sampling = sampling
        val previous = this.sessionId
        this.sessionId = sessionId
        if (previous != null && previous != sessionId) {
            sessionChangeObservers.forEach { it.onSessionChanged() }
        }
    }
}
