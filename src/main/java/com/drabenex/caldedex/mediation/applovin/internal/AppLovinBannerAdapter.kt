/*
 * Adapts an AppLovinBannerAd to the BannerAdapter contract. The load and show listeners live on
 * the banner itself rather than here. load hands initAdView a callback that refreshes view from
 * the banner on success and reports creative, network and price. Failures pass straight to
 * loadListener.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.view.View
import com.applovin.mediation.MaxAd
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal class AppLovinBannerAdapter(private val banner: AppLovinBannerAd) : BannerAdapter {

    override var loadListener: LoadableListener?
        get() = banner.loadListener
        set(value) {
            banner.loadListener = value
        }

    override var showListener: AdapterShowListener?
        get() = banner.showListener
        set(value) {
            banner.showListener = value
        }

    /**
     * Read once at construction and only reassigned from banner.view after a successful load.
     */
    override var view: View? = banner.view

    /**
     * Copied at construction and not read from the banner again afterwards.
     */
    override var networkImpressionAware: Boolean = banner.networkImpressionAware

    override fun load() {
        val callback = object : AppLovinBannerAd.BannerLoadCallback {
            override fun onLoaded(maxAd: MaxAd) {
                // Refreshed before the listener is told, so a listener that reads view inside
                // onLoaded sees the banner's current view.
                view = banner.view
                loadListener?.onLoaded(
                    AdapterLoadInfo(
                        creativeId = maxAd.creativeId, lineItemName = maxAd.networkName,
                        extras = mapOf("reported_ecpm" to maxAd.getPrice())
                    )
                )
            }

            override fun onLoadFailed(error: AdapterLoadError.RequestFailed) {
                loadListener?.onFailedToLoad(error)
            }

        }
        banner.initAdView(callback)
    }

    override fun destroy() {
        banner.destroy()
    }
}
