/*
 * Declares the Room database over four entity tables, with a shared instance slot and three DAO
 * accessors that Room implements.
 */
package com.drabenex.caldedex.core.infrastructure.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.PurchaseEntity
import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.PurchasesDao
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.SessionStatsDao
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.SessionStatsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Changing the version needs a migration or destructive fallback when the database is built;
 * exportSchema false writes no schema file.
 */
@Database(entities = [MediatorEntity::class, ImpressionDetailsEntity::class, SessionStatsEntity::class, PurchaseEntity::class], version = 5, exportSchema = false)
abstract class CaldeDexDatabase : RoomDatabase() {

    companion object {
        /**
         * JvmField makes this a plain static field for Java callers; it stays null until assigned.
         */
        @JvmField
        var instance: CaldeDexDatabase? = null

        init {
            CoroutineScope(Dispatchers.IO)
        }
    }

    abstract fun dao(): MediatorDao

    abstract fun sessionStatsDao(): SessionStatsDao

    abstract fun purchasesDao(): PurchasesDao
}
