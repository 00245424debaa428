/*
 * One row of PurchasesDao's report query per product. usdAmount is null when none of the product's
 * purchases in the period has been converted yet.
 */
package com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room

import com.drabenex.caldedex.core.domain.segmentation.purchases.PurchasesStats

/**
 * One product's row of the purchases report query.
 */
data class ProductPurchases(
    val productId: String,
    val purchases: Int,
    val quantity: Int,
    val usdAmount: Double?,
) {
    fun toPurchasesStats() = PurchasesStats(productId, purchases, quantity, usdAmount)
}
