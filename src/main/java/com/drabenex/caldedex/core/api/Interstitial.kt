/*
 * Gives the app an interstitial for one placement by forwarding every call to a
 * FullscreenAdController typed for interstitial adapters and this class's Listener. The
 * controller's factory lambda builds each network's interstitial adapter from the request params
 * and the activity it is given.
 */
package com.drabenex.caldedex.core.api

import android.app.Activity
import com.drabenex.caldedex.core.api.listeners.LoadListener
import com.drabenex.caldedex.core.api.listeners.ShowListener
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.fullscreen.FullscreenAdController
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter

/**
 * The interstitial ad of one placement.
 */
class Interstitial(placementId: String) {

    interface Listener : LoadListener, ShowListener

    /**
     * DiContainer.application is read only when the controller runs this lambda, so
     * DiContainer.initialize must have run by then or the lateinit read throws.
     */
    private val controller = FullscreenAdController<InterstitialAdapter, Listener>(placementId, AdType.INTERSTITIAL) { network, params, activity ->
        network.createInterstitialAdapter(params, DiContainer.application, activity)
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
