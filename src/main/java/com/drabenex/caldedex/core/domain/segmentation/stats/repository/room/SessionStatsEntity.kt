/*
 * One row per session id: the insert fills the first four columns and the DAO's updates add to the
 * counters. Banner has impression and revenue columns only; the other three types also count
 * closes and sum durations.
 */
package com.drabenex.caldedex.core.domain.segmentation.stats.repository.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "session_stats")
data class SessionStatsEntity(
    @PrimaryKey val id: String,
    val timestamp: Long,
    val sessionName: String,
    val sessionValue: String?,
    val bannerImpressions: Int = 0,
    val bannerRevenue: Double = 0.0,
    val interstitialImpressions: Int = 0,
    val interstitialRevenue: Double = 0.0,
    val appOpenImpressions: Int = 0,
    val appOpenRevenue: Double = 0.0,
    val rewardedImpressions: Int = 0,
    val rewardedRevenue: Double = 0.0,
    val interstitialCloses: Int = 0,
    val interstitialDuration: Long = 0,
    val appOpenCloses: Int = 0,
    val appOpenDuration: Long = 0,
    val rewardedCloses: Int = 0,
    val rewardedDuration: Long = 0,
)
