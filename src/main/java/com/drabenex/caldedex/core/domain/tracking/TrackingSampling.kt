package com.drabenex.caldedex.core.domain.tracking

import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType

/**
 * Which events are uploaded, per ad type. A null list uploads every event of that type; a list
 * uploads only the events it names.
 */
data class TrackingSampling(
    val banner: List<TrackingEvent2>?,
    val interstitial: List<TrackingEvent2>?,
    val rewarded: List<TrackingEvent2>?,
    val appOpen: List<TrackingEvent2>?,
) {
    fun isSampled(adType: AdType, event: TrackingEvent2): Boolean {
        val events = when (adType) {
            AdType.BANNER -> banner
            AdType.INTERSTITIAL -> interstitial
            AdType.REWARDED -> rewarded
            AdType.APP_OPEN -> appOpen
        }
        return events?.contains(event) ?: true
    }
}
