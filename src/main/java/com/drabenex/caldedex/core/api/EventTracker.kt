package com.drabenex.caldedex.core.api

import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.tracking.TrackingEvent2
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lets the app report ad events it observed itself (an ad shown outside the SDK); they are
 * uploaded with the SDK's own events when the session's sampling takes them.
 */
class EventTracker(
    private val coroutineScope: CoroutineScope,
    private val filter: (AdType, TrackingEvent2) -> Boolean,
) {
    fun track(event: String, adType: AdType, placementId: String) {
        val trackingEvent = TrackingEvent2.fromString(event) ?: return
        if (!filter(adType, trackingEvent)) return
        coroutineScope.launch { DiContainer.events.track(trackingEvent, adType, placementId) }
    }
}
