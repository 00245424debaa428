/*
 * Wraps one placement's app-open ad. Every public call is forwarded to a FullscreenAdController
 * typed for app-open adapters, and that controller owns loading, readiness, showing and teardown.
 */
package com.drabenex.caldedex.core.api

import android.app.Activity
import com.drabenex.caldedex.core.api.listeners.LoadListener
import com.drabenex.caldedex.core.api.listeners.ShowListener
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.fullscreen.FullscreenAdController
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.domain.appopen.AppOpenAdapter

/**
 * The app-open ad of one placement.
 */
class AppOpen(placementId: String) {

    interface Listener : LoadListener, ShowListener

    /**
     * The lambda tells the controller how to build an adapter from the chosen network, its
     * parameters and the showing activity, using the SDK's application.
     */
    private val controller = FullscreenAdController<AppOpenAdapter, Listener>(placementId, AdType.APP_OPEN) { network, params, activity ->
        network.createAppOpenAdapter(params, DiContainer.application, activity)
    }

    fun setListener(listener: Listener?) {
        controller.listener = listener
    }

    fun load() = controller.load()

    fun isReady(): Boolean = controller.isReady()

    fun show(activity: Activity) = controller.show(activity)

    fun show(activity: Activity, adSpace: String) = controller.show(activity, adSpace)

    fun destroy() = controller.destroy()
}
