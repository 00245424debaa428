/*
 * Wraps a BidMachine rewarded ad behind the RewardedAdapter contract: onLoad creates the ad on the
 * application context, attaches a StackRewardedAdapterListener and loads the supplied request,
 * while isReady and onShowed delegate to that ad.
 */
package com.drabenex.caldedex.mediation.stack.adapter.mediation

import android.app.Activity
import android.app.Application

import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter

import io.bidmachine.rewarded.RewardedAd
import io.bidmachine.rewarded.RewardedRequest

class StackRewardedAdapter(
    internal val rewardedRequest: RewardedRequest,
    private val applicationContext: Application
) : RewardedAdapter() {

    /**
     * False before the first onLoad, since rewardedAd starts null.
     */
    override fun isReady(): Boolean = rewardedAd?.canShow() ?: false

    override fun onDestroy() {
        rewardedRequest.destroy()
        rewardedAd?.destroy()
    }

    override fun onLoad() {
        rewardedAd = RewardedAd(applicationContext).apply {
            setListener(listener)
        }
        rewardedAd?.load(rewardedRequest)
    }

    override fun onShowed(activity: Activity) {
        rewardedAd?.show()
    }

    private val listener = StackRewardedAdapterListener(this)
    private var rewardedAd: RewardedAd? = null
}
