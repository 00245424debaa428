package com.drabenex.caldedex.core.domain.segmentation.purchases

/**
 * Purchases of a period, per product.
 */
data class PurchasesReport(val products: List<PurchasesStats>)

data class PurchasesStats(
    val productId: String,
    val purchases: Int,
    val quantity: Int,
    val usdAmount: Double?,
)
