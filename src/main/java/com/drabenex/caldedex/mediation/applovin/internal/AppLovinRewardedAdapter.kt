/*
 * Adapts a MaxRewarded to the rewarded adapter contract and keeps both the reward listener and the
 * show listener on the MaxRewarded. Readiness, destroy and both show paths are forwarded to it.
 * onLoad passes a listener that turns the loaded MaxAd into AdapterLoadInfo with its price under
 * reported_ecpm. Request failures go to loadListener unchanged.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.rewarded.RewardListener
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter

internal class AppLovinRewardedAdapter(private val rewarded: MaxRewarded) : RewardedAdapter(), ShowableFromAdSpace {

    /**
     * There is no backing field: reads and writes both go to the MaxRewarded, so the value is
     * whatever it holds at that time.
     */
    override var rewardListener: RewardListener?
        get() = rewarded.rewardListener
        set(value) {
            rewarded.rewardListener = value
        }

    override var showListener: AdapterShowListener?
        get() = rewarded.showListener
        set(value) {
            rewarded.showListener = value
        }

    override fun isReady(): Boolean {
        return rewarded.isReady()
    }

    override fun onDestroy() {
        rewarded.destroy()
    }

    override fun onLoad() {
        rewarded.load(object : MaxRewarded.MaxRewardedAdListener {
            // Reads loadListener when the ad arrives, so a listener swapped in after load starts
            // still gets the result.
            override fun onLoaded(ad: MaxAd) {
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
        rewarded.show(activity)
    }

    /**
     * The ad-space overload calls rewarded.onShowed, while the plain overload calls rewarded.show.
     */
    override fun onShowed(activity: Activity, adSpace: String) {
        rewarded.onShowed(activity, adSpace)
    }
}
