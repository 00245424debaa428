/*
 * Holds the report row that getReport reads in cursor column order, and converts it to
 * SessionStatsReport.
 */
package com.drabenex.caldedex.core.domain.segmentation.stats.repository.room

import com.drabenex.caldedex.core.domain.segmentation.stats.repository.SessionStatsReport

/**
 * The sums of the session_stats rows a report covers.
 */
data class SessionStatsTotals(
    val sessions: Int,
    val bannerImpressions: Int,
    val interstitialImpressions: Int,
    val appOpenImpressions: Int,
    val rewardedImpressions: Int,
    val revenue: Double,
    val closes: Int,
    val duration: Long,
) {
    /**
     * Fields pass positionally, so swapping two same-typed fields in either class compiles but
     * mixes up the values.
     */
    fun toSessionStatsReport() = SessionStatsReport(
        sessions,
        bannerImpressions,
        interstitialImpressions,
        appOpenImpressions,
        rewardedImpressions,
        revenue,
        closes,
        duration,
    )
}
