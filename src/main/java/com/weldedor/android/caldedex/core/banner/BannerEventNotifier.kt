/*
 * Fans each banner placement's loaded, impression and clicked events out to every registered
 * listener, passing the placement ID along with each call.
 */
package com.weldedor.android.caldedex.core.banner

import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.weldedor.android.caldedex.core.api.BannerAds
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes every banner placement's events to the banner listeners.
 */
class BannerEventNotifier {

    /**
     * Copy-on-write: each dispatch iterates a snapshot, so listeners added or removed during a
     * dispatch don't change it. Adding a listener that is already there registers it only once.
     */
    private val listeners = CopyOnWriteArraySet<BannerAds.Listener>()

    fun addListener(listener: BannerAds.Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BannerAds.Listener) {
        listeners.remove(listener)
    }

    fun onLoaded(placementId: String, loadResult: LoadResult) = listeners.forEach { it.onLoaded(placementId, loadResult) }

    fun onImpression(placementId: String, impressionData: ImpressionData) =
        listeners.forEach { it.onImpression(placementId, impressionData) }

    fun onClicked(placementId: String) = listeners.forEach { it.onClicked(placementId) }
}
