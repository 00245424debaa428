package com.drabenex.caldedex.core.domain.segmentation.stats

import com.drabenex.caldedex.core.domain.initialization.session.SessionInfo
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.SessionStatsReport
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.SessionStatsRepository
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.infrastructure.room.ImpressionDetailsEntity
import com.drabenex.caldedex.core.infrastructure.room.MediatorDao
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the session's ad activity in the database: each session, each impression with its revenue
 * and each closed fullscreen ad with its watch time. Writes and reports run one after the other, in
 * call order.
 */
internal class SessionStatsRecorder(
    private val repository: SessionStatsRepository,
    private val mediatorDao: MediatorDao,
    private val dispatcher: CoroutineDispatcher,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val order = Mutex()
    @Volatile private var session: SessionInfo? = null

    fun onSessionStarted(sessionId: String) {
        val info = SessionInfo(sessionId, SESSION_NAME, null, System.currentTimeMillis())
        session = info
        scope.launch { order.withLock { repository.addSession(info) } }
    }

    fun trackImpression(type: AdType, placementId: String, network: String, ecpm: Float) {
        val info = session ?: return
        val now = System.currentTimeMillis()
        scope.launch {
            order.withLock {
                repository.trackImpression(info, type, ecpm / 1000F)
                mediatorDao.addImpression(ImpressionDetailsEntity(placementId = placementId, network = network, ecpm = ecpm, timestamp = now))
                mediatorDao.trimImpressionDetails(now - KEEP_IMPRESSIONS_MS, MAX_IMPRESSIONS)
            }
        }
    }

    fun trackClose(type: AdType, durationMs: Long) {
        val info = session ?: return
        scope.launch { order.withLock { repository.trackClose(info, type, durationMs) } }
    }

    /** The activity of the sessions of the last 30 days and of the current one. */
    suspend fun report(): SessionStatsReport? {
        val info = session ?: return null
        return withContext(dispatcher) {
            order.withLock { repository.getReport(info.id, System.currentTimeMillis() - REPORT_PERIOD_MS) }
        }
    }

    private companion object {
        const val SESSION_NAME = "session"
        val KEEP_IMPRESSIONS_MS = TimeUnit.DAYS.toMillis(1)
        const val MAX_IMPRESSIONS = 100
        val REPORT_PERIOD_MS = TimeUnit.DAYS.toMillis(30)
    }
}
