/*
 * Bridges the app-open adapter contract to an AppLovinAppOpenAd holder, forwarding listener,
 * readiness, destroy and show calls to it. Loading sets a load callback on the holder, builds a
 * new MaxAppOpenAd that sends both ad and revenue events to the holder's listener, then asks the
 * holder to load. The holder reports the result through that callback, which passes it on to
 * loadListener.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.appopen.AppOpenAdapter
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

internal class AppLovinAppOpenAdapter(private val appOpen: AppLovinAppOpenAd) : AppOpenAdapter(), ShowableFromAdSpace {

    override var showListener: AdapterShowListener?
        get() = appOpen.showListener
        set(value) {
            appOpen.showListener = value
        }

    override fun isReady(): Boolean {
        return appOpen.isReady()
    }

    override fun onDestroy() {
        appOpen.destroy()
    }

    override fun onLoad() {
        // Set before the load call below, so the result of this request reaches the adapter's
        // loadListener.
        appOpen.loadRequest = object : AppLovinAppOpenAd.AppOpenLoadCallback {
            override fun onLoaded(ad: MaxAd) {
                // Creative ID and network name go into the named fields, and the price goes into
                // extras under reported_ecpm.
                loadListener?.onLoaded(
                    AdapterLoadInfo(
                        creativeId = ad.creativeId, lineItemName = ad.networkName,
                        extras = mapOf("reported_ecpm" to ad.getPrice())
                    )
                )
            }

            override fun onLoadFailed(error: AdapterLoadError.RequestFailed) {
                loadListener?.onFailedToLoad(error)
            }
        }
        // A new ad object is built on every onLoad and replaces any previous one held in
        // appOpen.appOpenAd.
        appOpen.appOpenAd = MaxAppOpenAd(appOpen.adUnitId, DiContainer.application).apply {
            // One inner listener object is registered for both ad callbacks and revenue callbacks.
            val appOpenListener = appOpen.AppOpenListener()
            setListener(appOpenListener)
            setRevenueListener(appOpenListener)
        }
        // When the holder's enabled flag is set, the disable_auto_retries extra parameter is set
        // to true on the new ad before it loads.
        if (appOpen.enabled) {
            CaldeDexLogger.debug(appOpen.category) { "Disabling retries" }
            appOpen.appOpenAd?.setExtraParameter("disable_auto_retries", "true")
        }
        appOpen.load()
    }

    override fun onShowed(activity: Activity) {
        appOpen.show(activity)
    }

    /**
     * The ad-space overload calls the holder's onShowed, while the plain overload calls show.
     */
    override fun onShowed(activity: Activity, adSpace: String) {
        appOpen.onShowed(activity, adSpace)
    }
}
