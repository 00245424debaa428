/*
 * This stores per-session ad counters for SessionStatsRecorder. A session is added once,
 * impressions and closes are added to that session's record, and getReport totals the sessions
 * since a date plus the given session.
 */
package com.drabenex.caldedex.core.domain.segmentation.stats.repository

import com.drabenex.caldedex.core.domain.initialization.session.SessionInfo
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType

interface SessionStatsRepository {
    /**
     * Unlike the other members, this is not a suspend function.
     */
    fun addSession(sessionInfo: SessionInfo)

    suspend fun updateSession(sessionInfo: SessionInfo)

    suspend fun trackImpression(sessionInfo: SessionInfo, type: AdType, revenue: Float)

    suspend fun trackClose(sessionInfo: SessionInfo, type: AdType, duration: Long)

    suspend fun getReport(sessionId: String, date: Long): SessionStatsReport?
}
