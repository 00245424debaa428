/*
 * Implements the impression DAO over CaldeDexDatabase_Impl, running each suspend method through
 * CoroutinesRoom.execute inside a database transaction. Inserts go through one insertion adapter;
 * trims share one prepared statement that each call acquires and releases.
 */
package com.drabenex.caldedex.core.infrastructure.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Written by hand the way Room's annotation processor writes a DAO.
 */
class MediatorDao_Impl(private val __db: CaldeDexDatabase_Impl) : MediatorDao {

    private val __insertionAdapterOfImpressionDetailsEntity = object : EntityInsertionAdapter<ImpressionDetailsEntity>(__db) {
        // nullif(?, 0) turns the default id 0 into NULL, so SQLite assigns the next AUTOINCREMENT
        // id. A nonzero id is inserted as given, and OR ABORT fails the insert if that id exists.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `impression_details` (`id`,`placementId`,`network`,`ecpm`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ImpressionDetailsEntity) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.placementId)
            statement.bindString(3, entity.network)
            // The Float eCPM is widened to Double for the REAL column.
            statement.bindDouble(4, entity.ecpm.toDouble())
            statement.bindLong(5, entity.timestamp)
        }
    }

    private val __preparedStmtOfTrimImpressionDetails = ImpressionDetailsTrimStatement(__db)

    override suspend fun addImpression(impression: ImpressionDetailsEntity) {
        // true runs the work on Room's transaction dispatcher.
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfImpressionDetailsEntity.insert(impression)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun trimImpressionDetails(from: Long, limit: Int) {
        CoroutinesRoom.execute(__db, true, Callable {
            // Bind order follows the query: 1 is from, 2 is limit. The outer finally releases the
            // statement even when the delete throws.
            val _stmt = __preparedStmtOfTrimImpressionDetails.acquire()
            _stmt.bindLong(1, from)
            _stmt.bindLong(2, limit.toLong())
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __preparedStmtOfTrimImpressionDetails.release(_stmt)
            }
        })
    }
}
