package com.drabenex.caldedex.core.domain.segmentation.stats.repository

/**
 * Ad activity of the sessions since a date: impressions and revenue per ad type, and closed
 * fullscreen ads with their watch time.
 */
data class SessionStatsReport(
    val sessions: Int,
    val bannerImpressions: Int,
    val interstitialImpressions: Int,
    val appOpenImpressions: Int,
    val rewardedImpressions: Int,
    val revenue: Double,
    val fullscreenCloses: Int,
    val fullscreenWatchDurationMs: Long,
)
