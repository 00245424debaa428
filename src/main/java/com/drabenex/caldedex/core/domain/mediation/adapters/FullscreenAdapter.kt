package com.drabenex.caldedex.core.domain.mediation.adapters

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener

/**
 * Base of the interstitial, rewarded and app-open adapters. The core sets the listeners and calls
 * load, show and destroy; the network adapter implements the on* steps.
 */
abstract class FullscreenAdapter {
    open var loadListener: LoadableListener? = null
    open var showListener: AdapterShowListener? = null

    abstract fun isReady(): Boolean

    abstract fun onLoad()

    abstract fun onShowed(activity: Activity)

    abstract fun onDestroy()

    fun load() = onLoad()

    /**
     * An ad space reaches only adapters that can show from one; the others show plainly.
     */
    fun show(activity: Activity, adSpace: String?) {
        if (adSpace != null && this is ShowableFromAdSpace) {
            onShowed(activity, adSpace)
        } else {
            onShowed(activity)
        }
    }

    fun destroy() = onDestroy()
}
