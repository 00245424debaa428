/*
 * Wraps a banner that a MaxBannerLoader has already loaded so it can serve as a BannerAdapter. The
 * view and impression flag are read once from the loader's banner when the adapter is built. The
 * listeners are passed through to that banner. load only reports the bid that the load callback
 * stored earlier.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.view.View
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener

internal class MaxBannerAdapter(params: BannerParams) : BannerAdapter {
    private val loader = params.banner
    /**
     * This is read once at construction, so a view the banner creates or replaces later is not
     * seen here.
     */
    override var view: View? = loader.maxBanner.view
    override var networkImpressionAware = loader.maxBanner.networkImpressionAware

    override fun destroy() {
        loader.maxBanner.destroy()
    }

    // The banner is already loaded by the loader; only report the bid details, if any.
    override fun load() {
        // Only the creative id and network name are passed on; the eCPM stays in bid and is not
        // reported.
        loadListener?.onLoaded(loader.bid?.run { AdapterLoadInfo(creativeId = creativeId, networkName = networkName) } ?: AdapterLoadInfo())
    }

    /**
     * No listener is stored here: the getter and setter go straight to the banner, so load()
     * notifies whatever listener the banner holds at that moment.
     */
    override var loadListener: LoadableListener?
        get() = loader.maxBanner.loadListener
        set(value) {
            loader.maxBanner.loadListener = value
        }
    override var showListener: AdapterShowListener?
        get() = loader.maxBanner.showListener
        set(value) {
            loader.maxBanner.showListener = value
        }
}
