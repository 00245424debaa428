/*
 * Exposes a MaxInterstitial through the interstitial adapter contract and also lets it be shown
 * for a named ad space. The show listener, readiness and destroy go straight to the
 * MaxInterstitial. onLoad passes an anonymous listener to its load and turns the loaded MaxAd into
 * AdapterLoadInfo.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal class AppLovinInterstitialShowableAdapter(private val interstitial: MaxInterstitial) : InterstitialAdapter(), ShowableFromAdSpace {

    override var showListener: AdapterShowListener?
        get() = interstitial.showListener
        set(value) {
            interstitial.showListener = value
        }

    override fun isReady(): Boolean {
        return interstitial.isReady()
    }

    override fun onDestroy() {
        interstitial.destroy()
    }

    override fun onLoad() {
        interstitial.load(object : MaxInterstitial.MaxInterstitialAdListener {
            // Each load call gets its own listener, which reads loadListener when the result
            // arrives, not when load starts.
            override fun onLoaded(ad: MaxAd) {
                // The price goes into extras under reported_ecpm, the same key the other AppLovin
                // adapters here use.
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
        })
    }

    override fun onShowed(activity: Activity) {
        interstitial.show(activity)
    }

    /**
     * Showing with an ad space calls onShowed on the interstitial instead of show.
     */
    override fun onShowed(activity: Activity, adSpace: String) {
        interstitial.onShowed(activity, adSpace)
    }
}
