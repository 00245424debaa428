package com.drabenex.caldedex.core.infrastructure.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface MediatorDao {
    @Insert
    suspend fun addImpression(impression: ImpressionDetailsEntity)

    /** Keeps the newest impressions since from, at most limit of them. */
    @Query("delete from  impression_details where id NOT IN (select id from impression_details where timestamp >= :from order by timestamp desc limit :limit)")
    suspend fun trimImpressionDetails(from: Long, limit: Int)
}
