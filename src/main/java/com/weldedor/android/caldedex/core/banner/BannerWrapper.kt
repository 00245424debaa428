/*
 * Binds one placement's banner to the shared event notifier. On construction it installs a
 * listener that tags each banner callback with the placement ID and forwards it. The view, ad
 * space, readiness and load calls pass straight through to the banner.
 */
package com.weldedor.android.caldedex.core.banner

import android.view.View
import com.drabenex.caldedex.core.api.Banner
import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.LoadError
import com.drabenex.caldedex.core.api.entities.LoadResult

/**
 * Wraps a placement's [Banner] and forwards its callbacks to the event notifier.
 */
class BannerWrapper internal constructor(
    placementId: String,
    eventNotifier: BannerEventNotifier,
    private val banner: Banner,
) {
    init {
        // Replaces any listener the banner had, so this wrapper must be the banner's only
        // listener.
        banner.listener = object : Banner.Listener {
            override fun onLoaded(loadResult: LoadResult) = eventNotifier.onLoaded(placementId, loadResult)

            // Load failures stop here and reach no notifier listener.
            override fun onFailedToLoad(loadError: LoadError) = Unit

            override fun onImpression(impressionData: ImpressionData) = eventNotifier.onImpression(placementId, impressionData)

            override fun onClicked() = eventNotifier.onClicked(placementId)
        }
    }

    val view: View? get() = banner.view

    /**
     * Reads and writes go straight to the banner, so there is no copy that could go stale.
     */
    var adSpace: String?
        get() = banner.adSpace
        set(value) {
            banner.adSpace = value
        }

    fun isReady(): Boolean = banner.isReady()

    fun load() = banner.load()
}
