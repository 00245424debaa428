package com.drabenex.caldedex.core.domain.segmentation.purchases

/**
 * An in-app purchase of the user, as the app reported it.
 */
data class Purchase(
    val uniqueId: String,
    val productId: String,
    val quantity: Int,
    val localizedPrice: Double,
    val currencyCode: String,
    val country: String?,
    val timestamp: Long,
)
