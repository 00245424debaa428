/*
 * This Room DAO works over session_stats, one row per session id. A row is inserted once with the
 * database's clock as its start time, then the track queries increment its counters in place, one
 * count and one sum per ad type. getReport folds every qualifying row into a single totals row.
 */
package com.drabenex.caldedex.core.domain.segmentation.stats.repository.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update

@Dao
interface SessionStatsDao {
    /**
     * INSERT OR IGNORE keeps the first row for an id, so starting the same session twice leaves
     * its counters intact. The timestamp is SQLite's current time in whole seconds times 1000, so
     * it is in milliseconds but a multiple of 1000.
     */
    @Query("INSERT OR IGNORE INTO session_stats (id, timestamp, sessionName, sessionValue) VALUES (:id, CAST(strftime('%s', 'now') AS INTEGER) * 1000, :name, :value)")
    fun insertSession(id: String, name: String, value: String?)

    /**
     * This overwrites every column of the row matching the entity's primary key, counters
     * included.
     */
    @Update
    suspend fun updateSession(entity: SessionStatsEntity)

    /**
     * Each impression adds one to the count and its revenue to the sum. SessionStatsRecorder
     * passes ecpm / 1000, so an eCPM of 2.5 adds 0.0025. An id without a row matches nothing, and
     * the impression is dropped.
     */
    @Query("UPDATE session_stats SET bannerImpressions = bannerImpressions + 1, bannerRevenue = bannerRevenue + :revenue WHERE id = :id")
    suspend fun trackBannerImpression(id: String, revenue: Float)

    @Query("UPDATE session_stats SET interstitialImpressions = interstitialImpressions + 1, interstitialRevenue = interstitialRevenue + :revenue WHERE id = :id")
    suspend fun trackInterstitialImpression(id: String, revenue: Float)

    @Query("UPDATE session_stats SET appOpenImpressions = appOpenImpressions + 1, appOpenRevenue = appOpenRevenue + :revenue WHERE id = :id")
    suspend fun trackAppOpenImpression(id: String, revenue: Float)

    @Query("UPDATE session_stats SET rewardedImpressions = rewardedImpressions + 1, rewardedRevenue = rewardedRevenue + :revenue WHERE id = :id")
    suspend fun trackRewardedImpression(id: String, revenue: Float)

    /**
     * Closes are tracked only for fullscreen types, with no banner query. Each close adds one and
     * its duration to the type's totals.
     */
    @Query("UPDATE session_stats SET interstitialCloses = interstitialCloses + 1, interstitialDuration = interstitialDuration + :duration WHERE id = :id")
    suspend fun trackInterstitialClose(id: String, duration: Long)

    @Query("UPDATE session_stats SET appOpenCloses = appOpenCloses + 1, appOpenDuration = appOpenDuration + :duration WHERE id = :id")
    suspend fun trackAppOpenClose(id: String, duration: Long)

    @Query("UPDATE session_stats SET rewardedCloses = rewardedCloses + 1, rewardedDuration = rewardedDuration + :duration WHERE id = :id")
    suspend fun trackRewardedClose(id: String, duration: Long)

    /** The sessions that started at or after date, and the session id whenever it started. */
    @Query(SessionStatsDao.REPORT_QUERY)
    suspend fun getReport(id: String, date: Long): SessionStatsTotals

    companion object {
        /**
         * SUM over zero rows gives NULL, which IFNULL turns into 0, while COUNT(*) already gives
         * 0; with no matching rows every total is 0. For example, two rows with 3 and 1 banner
         * impressions give sessions 2 and bannerImpressions 4.
         */
        const val REPORT_QUERY = "SELECT COUNT(*) AS sessions, " +
            "IFNULL(SUM(bannerImpressions), 0) AS bannerImpressions, " +
            "IFNULL(SUM(interstitialImpressions), 0) AS interstitialImpressions, " +
            "IFNULL(SUM(appOpenImpressions), 0) AS appOpenImpressions, " +
            "IFNULL(SUM(rewardedImpressions), 0) AS rewardedImpressions, " +
            "IFNULL(SUM(bannerRevenue + interstitialRevenue + appOpenRevenue + rewardedRevenue), 0) AS revenue, " +
            "IFNULL(SUM(interstitialCloses + appOpenCloses + rewardedCloses), 0) AS closes, " +
            "IFNULL(SUM(interstitialDuration + appOpenDuration + rewardedDuration), 0) AS duration " +
            "FROM session_stats WHERE timestamp >= ? OR id = ?"
    }
}
