/*
 * This Room DAO works over the purchases table: it stores purchases as reported, later fills in
 * their USD amount, and sums them per product for a period.
 */
package com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PurchasesDao {
    /**
     * REPLACE means a purchase whose uniqueId is already stored overwrites that row, including its
     * usdAmount.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addPurchase(entity: PurchaseEntity)

    @Query("UPDATE purchases SET usdAmount = :usdAmount WHERE uniqueId = :id")
    suspend fun updatePurchaseUsdAmount(id: String, usdAmount: Double)

    /**
     * These purchases still await conversion; a row leaves this list once updatePurchaseUsdAmount
     * sets its amount.
     */
    @Query("SELECT * FROM purchases WHERE usdAmount IS NULL")
    suspend fun getPurchasesWithoutUsdAmount(): List<PurchaseEntity>

    @Query(PurchasesDao.REPORT_QUERY)
    suspend fun getReport(from: Long, to: Long): List<ProductPurchases>

    companion object {
        // Both timestamp bounds are inclusive. SUM skips null usdAmount rows, so a product's
        // amount covers only its converted purchases.
        const val REPORT_QUERY = "SELECT productId, COUNT(*) AS purchases, SUM(quantity) AS quantity, SUM(usdAmount) AS usdAmount " +
            "FROM purchases WHERE timestamp >= ? AND timestamp <= ? GROUP BY productId"
    }
}
