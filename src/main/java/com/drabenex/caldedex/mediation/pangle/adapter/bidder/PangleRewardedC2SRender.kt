/*
 * Drives an already-fetched rewarded ad through loading and showing. onLoad reports the win to the
 * SDK and signals loadListener. onShowed registers an interaction listener that relays show,
 * click, dismiss and reward events to the RewardedAdapter listeners, then shows the ad on the
 * given activity. onDestroy detaches that listener again.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.utils.c2sCategory

internal class PangleRewardedC2SRender(
    private val rewardedAd: PAGRewardedAd
) : RewardedAdapter() {

    private val logTag: String = "Rewarded"

    /**
     * Returns true unconditionally, without asking the ad whether it can still be shown.
     */
    override fun isReady(): Boolean = true

    override fun onLoad() {
        val price = rewardedAd.mediaExtraInfo["price"] as? Double
        // The win is reported with the same mediaExtraInfo price the load listener read. A missing
        // or non-Double price passes null.
        rewardedAd.win(price)
        loadListener?.onLoaded()
    }

    override fun onShowed(activity: Activity) {
        // The listener is registered before show(activity), so the show callbacks already have a
        // receiver when the ad appears.
        rewardedAd.setAdInteractionListener(object : PAGRewardedAdInteractionListener {
            override fun onAdShowed() {
                CaldeDexLogger.debug(Category.c2sCategory) { "$logTag: onAdShowed" }
                showListener?.onShowed()
            }

            override fun onAdClicked() {
                CaldeDexLogger.debug(Category.c2sCategory) { "$logTag: onAdClicked" }
                showListener?.onClicked()
            }

            override fun onAdDismissed() {
                CaldeDexLogger.debug(Category.c2sCategory) { "$logTag: onAdDismissed" }
                showListener?.onDismissed()
            }

            override fun onUserEarnedReward(item: PAGRewardItem?) {
                CaldeDexLogger.info(Category.c2sCategory) { "$logTag: onUserEarnedReward ${item?.rewardName} ${item?.rewardAmount}" }
                rewardListener?.onEarnReward()
            }

            // A failed reward is only logged, and neither rewardListener nor showListener hears
            // about it.
            override fun onUserEarnedRewardFail(code: Int, message: String?) {
                CaldeDexLogger.warning(Category.c2sCategory) { "$logTag: earned reward fail Code: $code Message: $message" }
            }
        })
        rewardedAd.show(activity)
    }

    override fun onDestroy() {
        // Clearing the listener drops the ad's references to this adapter's callbacks. The ad
        // itself is not destroyed here.
        rewardedAd.setAdInteractionListener(null)
    }
}
