package com.weldedor.android.caldedex.core.domain.context

import java.util.concurrent.ConcurrentHashMap

/**
 * This class is intended to notify the clients about the ECPMs of the fullscreen ad.
 */
class NotifiedEcpmService(
    private val mutableMap: ConcurrentHashMap<String, ((Float) -> Unit)> = ConcurrentHashMap()
) {
    /**
     * It allows to subscribe a function on a lambda for a specific placement
     */
    fun subscribe(placementId: String, function: (Float) -> Unit) {
        // One listener per placement. Subscribing again replaces the previous listener.
        mutableMap[placementId] = function
    }

    fun unsubscribe(placementId: String) {
        mutableMap.remove(placementId)
    }

    fun notifiedUpdate(placementId: String, ecpm: Float) {
        // Does nothing when the placement has no listener. The listener runs on the caller's
        // thread.
        mutableMap[placementId]?.invoke(ecpm)
    }
}
