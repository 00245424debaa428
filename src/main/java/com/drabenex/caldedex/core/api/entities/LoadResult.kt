package com.drabenex.caldedex.core.api.entities

/**
 * What was loaded: the network of the ad and the eCPM the waterfall gave its instance.
 */
data class LoadResult(
    val placementId: String,
    val adNetwork: String?,
    val ecpm: Float?,
    val creativeId: String? = null,
)
