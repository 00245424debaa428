/*
 * Wraps an already-loaded MaxInterstitial taken from InterstitialParams. onLoad starts no request;
 * it reports whether the wrapped ad is ready at that moment.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal class AppLovinInterstitialAdapter(params: InterstitialParams) : InterstitialAdapter() {

    private val wrapper = params.interstitial

    override var showListener: AdapterShowListener?
        get() = wrapper.maxInterstitial.showListener
        set(value) {
            wrapper.maxInterstitial.showListener = value
        }

    override fun isReady(): Boolean {
        return wrapper.maxInterstitial.isReady()
    }

    override fun onDestroy() {
        wrapper.maxInterstitial.destroy()
    }

    override fun onLoad() {
        // A ready ad gets load info from the wrapper's bid if there is one, or else an empty
        // AdapterLoadInfo. An ad that is not ready is reported as Unexpected, not as a request
        // failure.
        if (isReady()) {
            loadListener?.onLoaded(
                wrapper.bid?.let { AdapterLoadInfo(creativeId = it.creativeId, lineItemName = it.networkName) }
                    ?: AdapterLoadInfo()
            )
        } else {
            loadListener?.onFailedToLoad(AdapterLoadError.Unexpected)
        }
    }

    override fun onShowed(activity: Activity) {
        wrapper.maxInterstitial.show(activity)
    }
}
