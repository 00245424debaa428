package com.drabenex.caldedex.core.domain.segmentation.stats

import com.drabenex.caldedex.core.domain.initialization.session.SessionInfo
import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.RoomPurchasesRepository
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
 * call order; the reports give the purchases of the same period with the ad activity.
 */
internal class SessionStatsRecorder(
    val repository: SessionStatsRepository,
    private val purchasesRepository: RoomPurchasesRepository,
    private val mediatorDao: MediatorDao,
    private val dispatcher: CoroutineDispatcher,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val order = Mutex()
    val sessionProvider = SessionProvider()

    fun onSessionStarted(sessionId: String) {
        scope.launch {
            order.withLock {
                sessionProvider.sessionId = sessionId
                CreateSessionLambda(this@SessionStatsRecorder)()
            }
        }
    }

    fun trackImpression(type: AdType, placementId: String, network: String, ecpm: Float) {
        val now = System.currentTimeMillis()
        scope.launch {
            order.withLock {
                val info = sessionProvider.current ?: return@withLock
                repository.trackImpression(info, type, ecpm / 1000F)
                mediatorDao.addImpression(ImpressionDetailsEntity(placementId = placementId, network = network, ecpm = ecpm, timestamp = now))
                mediatorDao.trimImpressionDetails(now - KEEP_IMPRESSIONS_MS, MAX_IMPRESSIONS)
            }
        }
    }

    fun trackClose(type: AdType, durationMs: Long) {
        scope.launch {
            order.withLock {
                val info = sessionProvider.current ?: return@withLock
                repository.trackClose(info, type, durationMs)
            }
        }
    }

    /** The activity of the sessions of the last 30 days and of the current one, with the purchases of those days. */
    suspend fun report(): SessionPurchasesReport? = withContext(dispatcher) {
        order.withLock {
            val info = sessionProvider.current ?: return@withLock null
            val now = System.currentTimeMillis()
            val sessionReport = repository.getReport(info.id, now - REPORT_PERIOD_MS) ?: return@withLock null
            val purchasesReport = purchasesRepository.getReport(now - REPORT_PERIOD_MS, now) ?: return@withLock null
            SessionPurchasesReport(sessionReport, purchasesReport)
        }
    }

    /**
     * Makes the record of the session the server opened last (sessionId); current is the last one
     * made.
     */
    class SessionProvider {
        var sessionId: String = ""
        @Volatile var current: SessionInfo? = null
            private set

        fun createSession(): SessionInfo =
            SessionInfo(sessionId, SESSION_NAME, null, System.currentTimeMillis()).also { current = it }
    }

    private companion object {
        const val SESSION_NAME = "session"
        val KEEP_IMPRESSIONS_MS = TimeUnit.DAYS.toMillis(1)
        const val MAX_IMPRESSIONS = 100
        val REPORT_PERIOD_MS = TimeUnit.DAYS.toMillis(30)
    }
}
