/*
 * Groups what one waterfall result carries into a single data class: its id, lifecycle, instance
 * lists (the fast-impression list may be null), confidence limits, refresh settings, optional
 * notify parameters and an optional next Phase.
 */
package com.drabenex.caldedex.core.domain.waterfall.entities.result

import com.drabenex.caldedex.core.domain.banner.AutoRefresh
import com.drabenex.caldedex.core.domain.waterfall.entities.AdLifecycle

data class Waterfall(
    val id: String,
    val adLifecycle: AdLifecycle,
    val instances: ArrayList<WaterfallInstance>,
    val fastImpressionInstances: ArrayList<WaterfallInstance>?,
    val confidenceThreshold: Int,
    val confidenceTimeout: Long,
    val autoRefresh: AutoRefresh,
    val notifyParams: Map<String, Any>?,
    val nextPhase: Phase?,
    val serverBidsInstanceCaching: Boolean,
    val waterfallInfo: WaterfallInfo,
)
