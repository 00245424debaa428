package com.drabenex.caldedex.core.api.entities

/**
 * An impression: the network that showed the ad, its eCPM and the revenue of this impression
 * (eCPM / 1000).
 */
data class ImpressionData(
    val placementId: String,
    val adNetwork: String?,
    val ecpm: Float,
) {
    val revenue: Float get() = ecpm / 1000F
}
