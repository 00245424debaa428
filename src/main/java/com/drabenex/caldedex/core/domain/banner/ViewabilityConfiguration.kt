/*
 * Groups the tracker settings: time and viewErrorThreshold are the progress thresholds for the
 * visible and obstructed states, and interval is the polling period. DEFAULT gives fallback
 * values.
 */
package com.drabenex.caldedex.core.domain.banner

data class ViewabilityConfiguration(
    val time: Long,
    val interval: Long,
    val minVisibleArea: VisibleArea,
    val useNetworkCallback: Boolean,
    val viewErrorThreshold: Long
) {

    companion object {
        val DEFAULT = ViewabilityConfiguration(
            time = 1000L,
            interval = 100L,
            minVisibleArea = VisibleArea.Fixed(1L),
            useNetworkCallback = false,
            viewErrorThreshold = 1000L
        )
    }

}
