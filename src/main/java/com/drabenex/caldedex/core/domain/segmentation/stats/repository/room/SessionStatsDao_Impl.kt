/*
 * Implements SessionStatsDao over a RoomDatabase: a blocking session insert, an entity update,
 * counter updates for ad impressions and closes, and a report read. Each SQL statement is built
 * once per DAO and shared; each use acquires it, binds, runs it in a transaction and releases it
 * in finally so later calls can reuse it. Suspending writes run through CoroutinesRoom.execute in
 * a transaction; the report read does not, and can be cancelled.
 */
package com.drabenex.caldedex.core.domain.segmentation.stats.repository.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Written by hand the way Room's annotation processor writes a DAO.
 */
class SessionStatsDao_Impl(private val __db: RoomDatabase) : SessionStatsDao {

    /**
     * Binds five parameters: the four columns, then id again for WHERE, so the row is found by the
     * entity's own id. OR ABORT makes a constraint conflict fail the statement.
     */
    private val __updateAdapterOfSessionStatsEntity = object : EntityDeletionOrUpdateAdapter<SessionStatsEntity>(__db) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `session_stats` SET `id` = ?,`timestamp` = ?,`sessionName` = ?,`sessionValue` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SessionStatsEntity) {
            statement.bindString(1, entity.id)
            statement.bindLong(2, entity.timestamp)
            statement.bindString(3, entity.sessionName)
            // bindString takes no null, so a missing sessionValue is bound as SQL NULL.
            entity.sessionValue?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            statement.bindString(5, entity.id)
        }
    }

    /**
     * OR IGNORE keeps an existing row with the same id, including its first timestamp. The
     * timestamp is SQLite's clock in whole seconds times 1000, so 12.7 s past the epoch is stored
     * as 12000.
     */
    private val __preparedStmtOfInsertSession = statement(
        "INSERT OR IGNORE INTO session_stats (id, timestamp, sessionName, sessionValue) VALUES (?, CAST(strftime('%s', 'now') AS INTEGER) * 1000, ?, ?)"
    )
    /**
     * Banner has no close statement; the entity has no banner close columns.
     */
    private val __preparedStmtOfTrackBannerImpression = impressionStatement("banner")
    private val __preparedStmtOfTrackInterstitialImpression = impressionStatement("interstitial")
    private val __preparedStmtOfTrackAppOpenImpression = impressionStatement("appOpen")
    private val __preparedStmtOfTrackRewardedImpression = impressionStatement("rewarded")
    private val __preparedStmtOfTrackInterstitialClose = closeStatement("interstitial")
    private val __preparedStmtOfTrackAppOpenClose = closeStatement("appOpen")
    private val __preparedStmtOfTrackRewardedClose = closeStatement("rewarded")

    override fun insertSession(id: String, name: String, value: String?) {
        // This is a blocking call, so it is refused inside a suspending transaction; binding
        // happens before the transaction opens.
        __db.assertNotSuspendingTransaction()
        val _stmt = __preparedStmtOfInsertSession.acquire()
        _stmt.bindString(1, id)
        _stmt.bindString(2, name)
        value?.let { _stmt.bindString(3, it) } ?: _stmt.bindNull(3)
        try {
            __db.beginTransaction()
            try {
                _stmt.executeInsert()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            __preparedStmtOfInsertSession.release(_stmt)
        }
    }

    /**
     * The row count is not checked: an id with no row changes nothing and raises nothing.
     */
    override suspend fun updateSession(entity: SessionStatsEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __updateAdapterOfSessionStatsEntity.handle(entity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Widened to Double for update's bindDouble path; the Float's binary value carries over, so
     * 0.1f is stored as about 0.10000000149.
     */
    override suspend fun trackBannerImpression(id: String, revenue: Float) =
        update(__preparedStmtOfTrackBannerImpression, id, revenue.toDouble())

    override suspend fun trackInterstitialImpression(id: String, revenue: Float) =
        update(__preparedStmtOfTrackInterstitialImpression, id, revenue.toDouble())

    override suspend fun trackAppOpenImpression(id: String, revenue: Float) =
        update(__preparedStmtOfTrackAppOpenImpression, id, revenue.toDouble())

    override suspend fun trackRewardedImpression(id: String, revenue: Float) =
        update(__preparedStmtOfTrackRewardedImpression, id, revenue.toDouble())

    override suspend fun trackInterstitialClose(id: String, duration: Long) =
        update(__preparedStmtOfTrackInterstitialClose, id, duration)

    override suspend fun trackAppOpenClose(id: String, duration: Long) =
        update(__preparedStmtOfTrackAppOpenClose, id, duration)

    override suspend fun trackRewardedClose(id: String, duration: Long) =
        update(__preparedStmtOfTrackRewardedClose, id, duration)

    override suspend fun getReport(id: String, date: Long): SessionStatsTotals {
        // The date binds to the first placeholder of REPORT_QUERY and the id to the second.
        val _statement = RoomSQLiteQuery.acquire(SessionStatsDao.REPORT_QUERY, 2)
        _statement.bindLong(1, date)
        _statement.bindString(2, id)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Reads only the first row; columns 0 to 7 map positionally to SessionStatsTotals:
                // five counts, revenue, closes, duration.
                _cursor.moveToFirst()
                SessionStatsTotals(
                    _cursor.getInt(0),
                    _cursor.getInt(1),
                    _cursor.getInt(2),
                    _cursor.getInt(3),
                    _cursor.getInt(4),
                    _cursor.getDouble(5),
                    _cursor.getInt(6),
                    _cursor.getLong(7),
                )
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /** Runs an UPDATE whose first argument is the amount to add and whose second is the session id. */
    private suspend fun update(statement: SharedSQLiteStatement, id: String, amount: Number) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = statement.acquire()
            // Double binds as REAL and any other Number via toLong, so a Float passed directly
            // would drop its fraction: 1.5f binds as 1.
            if (amount is Double) _stmt.bindDouble(1, amount) else _stmt.bindLong(1, amount.toLong())
            _stmt.bindString(2, id)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                statement.release(_stmt)
            }
        })
    }

    private fun statement(sql: String) = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = sql
    }

    /**
     * For "banner" this gives SET bannerImpressions = bannerImpressions + 1, bannerRevenue =
     * bannerRevenue + ? WHERE id = ?. The prefix must match entity column names.
     */
    private fun impressionStatement(type: String) =
        statement("UPDATE session_stats SET ${type}Impressions = ${type}Impressions + 1, ${type}Revenue = ${type}Revenue + ? WHERE id = ?")

    private fun closeStatement(type: String) =
        statement("UPDATE session_stats SET ${type}Closes = ${type}Closes + 1, ${type}Duration = ${type}Duration + ? WHERE id = ?")
}
