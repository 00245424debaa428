/*
 * Wraps the Pangle rewarded-video SDK behind the mediation layer's RewardedAdapter contract, with
 * the same load, show and destroy cycle as the interstitial adapter. onLoad requests an ad for the
 * configured placement and stores it in loadedAd, which isReady checks. onShowed attaches an
 * interaction listener and shows the ad, and onDestroy detaches the listener and drops the ad.
 * Besides the inherited load and show listeners, a granted reward goes to rewardListener, while a
 * failed grant is only logged. Each SDK callback is logged through the message helpers at the end
 * of the file.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.mediation

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.entities.PangleLoadParams
import com.drabenex.caldedex.mediation.pangle.utils.category

internal class PangleRewardedAdapter(private val pangleLoadParams: PangleLoadParams) : RewardedAdapter() {

    /**
     * Set only by a successful load and cleared only by onDestroy, so isReady stays true after the
     * ad has been shown.
     */
    private var loadedAd: PAGRewardedAd? = null

    // Ad type label used as the prefix of log messages.
    val typeName: String = "Rewarded"

    override fun isReady(): Boolean {
        return loadedAd != null
    }

    override fun onDestroy() {
        CaldeDexLogger.debug(Category.category) { "$typeName: onDestroy" }
        // Removing the listener first means a late SDK event after destroy no longer reaches
        // showListener or rewardListener.
        loadedAd?.setAdInteractionListener(null)
        loadedAd = null
    }

    override fun onLoad() {
        CaldeDexLogger.debug(Category.category) { "$typeName: onLoad" }
        val request = PAGRewardedRequest()
        PAGRewardedAd.loadAd(pangleLoadParams.placementId, request, object : PAGRewardedAdLoadListener {
            override fun onError(code: Int, message: String?) {
                // The SDK code and message pass through unchanged inside RequestFailed; the
                // warning is logged after the listener is told.
                loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(code, message = message))
                CaldeDexLogger.warning(Category.category) { errorMessage(this@PangleRewardedAdapter, code, message) }
            }

            override fun onAdLoaded(ad: PAGRewardedAd) {
                CaldeDexLogger.info(Category.category) { loadedMessage(this@PangleRewardedAdapter) }
                // Stored before onLoaded fires, so isReady already returns true inside that
                // callback.
                this@PangleRewardedAdapter.loadedAd = ad
                loadListener?.onLoaded()
            }
        })
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(Category.category) { "$typeName: onShowed" }
        // Without a loaded ad nothing is attached or shown, and no listener hears anything.
        loadedAd?.let {
            it.setAdInteractionListener(object : PAGRewardedAdInteractionListener {
                override fun onAdClicked() {
                    CaldeDexLogger.debug(Category.category) { clickMessage(this@PangleRewardedAdapter) }
                    showListener?.onClicked()
                }

                override fun onAdDismissed() {
                    CaldeDexLogger.debug(Category.category) { dismissMessage(this@PangleRewardedAdapter) }
                    showListener?.onDismissed()
                }

                override fun onAdShowed() {
                    CaldeDexLogger.debug(Category.category) { showMessage(this@PangleRewardedAdapter) }
                    showListener?.onShowed()
                }

                // The reward's name and amount are only logged; rewardListener gets onEarnReward
                // with no details of the item.
                override fun onUserEarnedReward(rewardItem: PAGRewardItem) {
                    CaldeDexLogger.info(Category.category) { rewardMessage(this@PangleRewardedAdapter, rewardItem) }
                    rewardListener?.onEarnReward()
                }

                // A failed grant is logged but no listener is told, so the caller sees neither a
                // reward nor an error for this display.
                override fun onUserEarnedRewardFail(code: Int, message: String?) {
                    CaldeDexLogger.warning(Category.category) { rewardFailMessage(this@PangleRewardedAdapter, code, message) }
                }
            })
            it.show(activity)
        }
    }
}

/**
 * For a reward named "coins" with amount 10 this gives "Rewarded: onUserEarnedReward coins 10".
 */
internal fun rewardMessage(
    adapter: PangleRewardedAdapter,
    reward: PAGRewardItem,
) = "${adapter.typeName}: onUserEarnedReward ${reward.rewardName} ${reward.rewardAmount}"

internal fun clickMessage(adapter: PangleRewardedAdapter) = "${adapter.typeName}: onAdClicked"
internal fun dismissMessage(adapter: PangleRewardedAdapter) = "${adapter.typeName}: onAdDismissed"
internal fun showMessage(adapter: PangleRewardedAdapter) = "${adapter.typeName}: onAdShowed"
internal fun loadedMessage(adapter: PangleRewardedAdapter) = "${adapter.typeName}: onAdLoaded"
/**
 * Taking the adapter for its prefix gives this a different signature from the interstitial
 * errorMessage, so both can live in this package.
 */
internal fun errorMessage(adapter: PangleRewardedAdapter, code: Int, message: String?) = "${adapter.typeName}: load fail Code: $code Message: $message"
internal fun rewardFailMessage(adapter: PangleRewardedAdapter, code: Int, message: String?) = "${adapter.typeName}: earned reward fail Code: $code Message: $message"
