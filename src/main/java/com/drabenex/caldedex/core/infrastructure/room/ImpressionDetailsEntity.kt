package com.drabenex.caldedex.core.infrastructure.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One impression: the placement, network and eCPM of the ad, and when it was seen.
 */
@Entity(tableName = "impression_details")
data class ImpressionDetailsEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val placementId: String,
    val network: String,
    val ecpm: Float,
    val timestamp: Long,
)
