package com.drabenex.caldedex.core.api.entities

import com.drabenex.caldedex.core.domain.waterfall.entities.request.CustomProperties
import com.drabenex.caldedex.core.domain.waterfall.entities.request.PurchaseSummary
import java.util.Date

/**
 * What the app tells about its user; sent with the init and waterfall requests.
 */
data class UserProperties @JvmOverloads constructor(
    val userId: String? = null,
    val installDate: Date? = null,
    val purchaseSummary: PurchaseSummary? = null,
    val customProperties: CustomProperties = CustomProperties(),
)
