/*
 * Records one discarded instance's id, its loss eCPM and optional notify parameters.
 */
package com.drabenex.caldedex.core.domain.waterfall.instancecaching

data class DiscardedCachedInstance(
    val id: String,
    val lossEcpm: Float,
    val notifyParams: Map<String, Any>?,
)
