/*
 * Records per-session ad statistics by forwarding SessionInfo data and ad events to
 * SessionStatsDao. Adding and updating a session store its id, name and value, and updating also
 * stores its timestamp. Impressions and closes are routed by AdType to a DAO call for that type,
 * carrying revenue or duration. Every method catches any Exception and only logs it, so callers
 * never see storage failures, and getReport returns null instead.
 */
package com.drabenex.caldedex.core.domain.segmentation.stats.repository.room

import com.drabenex.caldedex.core.domain.initialization.session.SessionInfo
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.SessionStatsReport
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.SessionStatsRepository
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

/**
 * Implements SessionStatsRepository on top of the DAO passed in at construction.
 */
internal class RoomSessionStatsRepository(
    private val sessionStatsDao: SessionStatsDao
) : SessionStatsRepository {

    /**
     * Unlike the other methods this one is not suspending, and it passes no timestamp to the
     * insert.
     */
    override fun addSession(sessionInfo: SessionInfo) {
        try {
            sessionStatsDao.insertSession(
                id = sessionInfo.id,
                name = sessionInfo.name,
                value = sessionInfo.value
            )
        } catch (e: Exception) {
            CaldeDexLogger.warning(
                Category.sessionStats,
                message = { "Error adding new session: ${e.message}" }
            )
        }
    }

    override suspend fun updateSession(sessionInfo: SessionInfo) {
        try {
            // The entity carries all four fields, including the timestamp that addSession leaves
            // out.
            val data = SessionStatsEntity(
                id = sessionInfo.id,
                timestamp = sessionInfo.timestamp,
                sessionName = sessionInfo.name,
                sessionValue = sessionInfo.value
            )
            sessionStatsDao.updateSession(data)
        } catch (e: Exception) {
            // Update failures are logged at error level, while the other methods log their
            // failures as warnings.
            CaldeDexLogger.error(Category.sessionStats, message = { "Error updating session: ${e.message}" })
        }
    }

    override suspend fun trackImpression(
        sessionInfo: SessionInfo,
        type: AdType,
        revenue: Float
    ) {
        try {
            // For example, an INTERSTITIAL impression with revenue 0.5 calls
            // trackInterstitialImpression with the session id and 0.5.
            when (type) {
                AdType.BANNER -> sessionStatsDao.trackBannerImpression(
                    id = sessionInfo.id,
                    revenue = revenue
                )

                AdType.INTERSTITIAL -> sessionStatsDao.trackInterstitialImpression(
                    id = sessionInfo.id,
                    revenue = revenue
                )

                AdType.APP_OPEN -> sessionStatsDao.trackAppOpenImpression(
                    id = sessionInfo.id,
                    revenue = revenue
                )

                AdType.REWARDED -> sessionStatsDao.trackRewardedImpression(
                    id = sessionInfo.id,
                    revenue = revenue
                )

                else -> {
                    // Any other ad type writes nothing and only logs a warning.
                    CaldeDexLogger.warning(
                        Category.sessionStats,
                        message = { "Attempted to track impression for ad type $type" }
                    )
                }
            }
        } catch (e: Exception) {
            CaldeDexLogger.warning(
                Category.sessionStats,
                message = { "Error tracking impression for adType $type: ${e.message}" }
            )
        }
    }

    override suspend fun trackClose(
        sessionInfo: SessionInfo,
        type: AdType,
        duration: Long
    ) {
        try {
            // BANNER has no close branch here, so a banner close reaches the else branch and is
            // only logged.
            when (type) {
                AdType.INTERSTITIAL -> sessionStatsDao
                    .trackInterstitialClose(id = sessionInfo.id, duration = duration)

                AdType.APP_OPEN -> sessionStatsDao
                    .trackAppOpenClose(id = sessionInfo.id, duration = duration)

                AdType.REWARDED -> sessionStatsDao
                    .trackRewardedClose(id = sessionInfo.id, duration = duration)

                else -> CaldeDexLogger.warning(
                    Category.sessionStats,
                    message = { "Attempted to track close for ad type $type" }
                )
            }
        } catch (e: Exception) {
            CaldeDexLogger.warning(
                Category.sessionStats,
                message = { "Error tracking close for adType $type: ${e.message}" }
            )
        }
    }

    /**
     * A null result means reading or converting the report threw, so callers must treat null as no
     * report.
     */
    override suspend fun getReport(sessionId: String, date: Long): SessionStatsReport? = try {
        sessionStatsDao.getReport(id = sessionId, date = date).toSessionStatsReport()
    } catch (e: Exception) {
        CaldeDexLogger.warning(
            Category.sessionStats,
            message = { "Error generating report for date $date: ${e.message}" }
        )
        null
    }

}
