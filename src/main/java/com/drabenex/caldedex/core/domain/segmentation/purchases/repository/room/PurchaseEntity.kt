package com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A purchase; usdAmount stays null until the price was converted.
 */
@Entity(tableName = "purchases")
data class PurchaseEntity(
    @PrimaryKey val uniqueId: String,
    val productId: String,
    val quantity: Int,
    val localizedPrice: Double,
    val currencyCode: String,
    val usdAmount: Double?,
    val country: String?,
    val timestamp: Long,
)
