/*
 * Connects one AppOpen ad to two consumers. The auto-loading listener reacts to load, show and
 * dismiss outcomes, and the format's event notifier receives the public events tagged with the
 * placement. The listener is set once at construction, so callbacks flow from the first load. The
 * other methods pass straight to the ad, and show picks its overload by whether an ad space was
 * given.
 */
package com.weldedor.android.caldedex.core.fullscreen

import android.app.Activity
import com.drabenex.caldedex.core.api.AppOpen
import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.LoadError
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.ShowError
import com.weldedor.android.caldedex.core.api.AppOpenAds

/**
 * Wraps an [AppOpen] and forwards its callbacks to the auto-loading listener and to the event
 * notifier of the given placement.
 */
class AppOpenWrapper internal constructor(
    placementId: String,
    autoLoadingFullscreenListener: AutoLoadingFullscreenListener,
    eventNotifier: FullscreenEventNotifier<AppOpenAds.Listener>,
    override val ad: AppOpen
) : FullscreenWrapper<AppOpen> {

    init {
        ad.setListener(object : AppOpen.Listener {
            override fun onLoaded(loadResult: LoadResult) {
                // The auto-loading listener hears first, so its retry-delay reset and eCPM update
                // happen before public listeners see the load.
                autoLoadingFullscreenListener.onLoaded(loadResult)
                eventNotifier.onLoaded(placementId, loadResult)
            }

            override fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?) {
                // A failed load reaches only the auto-loading listener; public listeners are not
                // told, and the error and any partial result are dropped.
                autoLoadingFullscreenListener.onFailedToLoad()
            }

            override fun onShowed() {
                eventNotifier.onShowed(placementId)
            }

            override fun onImpression(impressionData: ImpressionData) {
                eventNotifier.onImpression(placementId, impressionData)
            }

            override fun onClicked() {
                eventNotifier.onClicked(placementId)
            }

            override fun onFailedToShow(showError: ShowError) {
                autoLoadingFullscreenListener.onFailedToShow()
                eventNotifier.onFailedToShow(placementId, showError)
            }

            override fun onDismissed() {
                autoLoadingFullscreenListener.onDismissed()
                eventNotifier.onDismissed(placementId)
            }
        })
    }

    override fun show(activity: Activity, adSpace: String?) {
        if (adSpace != null) {
            ad.show(activity, adSpace)
        } else {
            ad.show(activity)
        }
    }

    override fun destroy() = ad.destroy()

    override fun isReady(): Boolean = ad.isReady()

    override fun load() = ad.load()
}
