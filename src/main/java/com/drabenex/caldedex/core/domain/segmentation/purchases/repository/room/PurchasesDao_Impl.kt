/*
 * This implements PurchasesDao on a RoomDatabase. Writes run through CoroutinesRoom.execute inside
 * an explicit transaction: inserts go through a reused EntityInsertionAdapter, and the USD update
 * through a SharedSQLiteStatement that is acquired, bound and released on each call. Reads acquire
 * a RoomSQLiteQuery, bind its arguments and map cursor rows to entities. The cursor is closed and
 * the query released in finally blocks, so both are freed even when mapping throws.
 */
package com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Written by hand the way Room's annotation processor writes a DAO.
 */
class PurchasesDao_Impl(private val __db: RoomDatabase) : PurchasesDao {

    /**
     * The INSERT OR REPLACE text matches addPurchase's REPLACE strategy; bind fills the eight
     * placeholders in the order of this column list.
     */
    private val __insertionAdapterOfPurchaseEntity = object : EntityInsertionAdapter<PurchaseEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `purchases` (`uniqueId`,`productId`,`quantity`,`localizedPrice`,`currencyCode`,`usdAmount`,`country`,`timestamp`) VALUES (?,?,?,?,?,?,?,?)"

        // Indices are 1-based and must follow the column list above; swapping two would store a
        // value in the wrong column.
        override fun bind(statement: SupportSQLiteStatement, entity: PurchaseEntity) {
            statement.bindString(1, entity.uniqueId)
            statement.bindString(2, entity.productId)
            statement.bindLong(3, entity.quantity.toLong())
            statement.bindDouble(4, entity.localizedPrice)
            statement.bindString(5, entity.currencyCode)
            // A null usdAmount binds SQL NULL, which keeps the row in
            // getPurchasesWithoutUsdAmount's result until it is converted.
            entity.usdAmount?.let { statement.bindDouble(6, it) } ?: statement.bindNull(6)
            // A null country binds NULL as well; the read path maps it back to null with isNull.
            entity.country?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
            statement.bindLong(8, entity.timestamp)
        }
    }

    /**
     * This statement is compiled once and shared across calls; its placeholders take usdAmount
     * first and uniqueId second, as in the SQL.
     */
    private val __preparedStmtOfUpdatePurchaseUsdAmount = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE purchases SET usdAmount = ? WHERE uniqueId = ?"
    }

    override suspend fun addPurchase(entity: PurchaseEntity) {
        // The true flag runs this as a transactional write on Room's coroutine executor.
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfPurchaseEntity.insert(entity)
                // This step is skipped when insert throws, so endTransaction then rolls back
                // instead of committing.
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun updatePurchaseUsdAmount(id: String, usdAmount: Double) {
        CoroutinesRoom.execute(__db, true, Callable {
            // The acquired statement is paired with the release in the outer finally, so the
            // shared statement is returned even when the update throws.
            val _stmt = __preparedStmtOfUpdatePurchaseUsdAmount.acquire()
            // Binding follows the SQL order: usdAmount at 1, uniqueId at 2. An id matching no row
            // updates nothing and raises no error.
            _stmt.bindDouble(1, usdAmount)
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
                __preparedStmtOfUpdatePurchaseUsdAmount.release(_stmt)
            }
        })
    }

    override suspend fun getPurchasesWithoutUsdAmount(): List<PurchaseEntity> {
        // The query has no bound arguments, and its text equals the @Query on the interface.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM purchases WHERE usdAmount IS NULL", 0)
        // This signal lets cancelling the calling coroutine cancel the running query.
        val _cancellationSignal = createCancellationSignal()
        // Passing false runs this read without a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Column indices are looked up by name once, before the loop; a missing column
                // throws instead of reading the wrong one.
                val _uniqueId = getColumnIndexOrThrow(_cursor, "uniqueId")
                val _productId = getColumnIndexOrThrow(_cursor, "productId")
                val _quantity = getColumnIndexOrThrow(_cursor, "quantity")
                val _localizedPrice = getColumnIndexOrThrow(_cursor, "localizedPrice")
                val _currencyCode = getColumnIndexOrThrow(_cursor, "currencyCode")
                val _usdAmount = getColumnIndexOrThrow(_cursor, "usdAmount")
                val _country = getColumnIndexOrThrow(_cursor, "country")
                val _timestamp = getColumnIndexOrThrow(_cursor, "timestamp")
                // The list is sized to the row count up front, so it doesn't grow while filling.
                val _result = ArrayList<PurchaseEntity>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // Nullable columns are checked with isNull first, because getDouble or
                    // getString on NULL would not yield a Kotlin null.
                    _result += PurchaseEntity(
                        _cursor.getString(_uniqueId),
                        _cursor.getString(_productId),
                        _cursor.getInt(_quantity),
                        _cursor.getDouble(_localizedPrice),
                        _cursor.getString(_currencyCode),
                        if (_cursor.isNull(_usdAmount)) null else _cursor.getDouble(_usdAmount),
                        if (_cursor.isNull(_country)) null else _cursor.getString(_country),
                        _cursor.getLong(_timestamp),
                    )
                }
                _result
            } finally {
                // This runs even when mapping throws: the cursor is closed and the query returned
                // to Room's pool.
                _cursor.close()
                _statement.release()
            }
        })
    }

    override suspend fun getReport(from: Long, to: Long): List<ProductPurchases> {
        // There are two arguments, bound by 1-based position to REPORT_QUERY's placeholders: from
        // to the lower timestamp bound, to to the upper.
        val _statement = RoomSQLiteQuery.acquire(PurchasesDao.REPORT_QUERY, 2)
        _statement.bindLong(1, from)
        _statement.bindLong(2, to)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                // Columns are read by position in SELECT order: productId, purchases, quantity,
                // usdAmount.
                val _result = ArrayList<ProductPurchases>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // A NULL sum at position 3 maps to null. For example, a product with two
                    // purchases in the period, one converted to 4.99 and one not, gives purchases
                    // 2 and usdAmount 4.99.
                    _result += ProductPurchases(
                        _cursor.getString(0),
                        _cursor.getInt(1),
                        _cursor.getInt(2),
                        if (_cursor.isNull(3)) null else _cursor.getDouble(3),
                    )
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }
}
