/*
 * Wraps a LevelPlay rewarded ad so the mediation layer can load it, check readiness, show it with
 * or without an ad space name and learn when a reward is earned. onLoad logs the parameters, sets
 * APS network data for the slot, builds the ad with an optional bid floor, attaches the inner
 * Listener, starts loading and subscribes the same listener to LevelPlay's global impressions. The
 * Listener forwards load results to loadListener, display events to showListener and reward grants
 * to rewardListener, and tracks the auction id so only this ad's impressions are passed on.
 * onDestroy unsubscribes and detaches the listener and clears the ad.
 */
package com.drabenex.caldedex.mediation.levelplay.rewarded

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.levelplay.LevelPlayLoadParams
import com.drabenex.caldedex.mediation.levelplay.aps.LevelPlayMediationAPS
import com.drabenex.caldedex.mediation.levelplay.ecpm
import com.drabenex.caldedex.mediation.levelplay.levelPlayCategory
import com.drabenex.caldedex.mediation.levelplay.toAdapterImpressionInfo
import com.drabenex.caldedex.mediation.levelplay.toExtrasMap
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

internal class LevelPlayRewardedAdapter(
    private val loadParams: LevelPlayLoadParams
) : RewardedAdapter(), ShowableFromAdSpace {

    /**
     * The same instance is both the ad listener and the global impression listener, so removal in
     * onDestroy matches the registration in onLoad.
     */
    private val listener = Listener()
    private var ad: LevelPlayRewardedAd? = null
    /**
     * Null until a load or info-change callback supplies it; onImpressionSuccess compares it with
     * each incoming impression.
     */
    private var auctionId: String? = null

    /**
     * False whenever no ad object exists, that is, before loading or after destruction.
     */
    override fun isReady(): Boolean = ad?.isAdReady() ?: false

    override fun onDestroy() {
        // Unsubscribing from the global impression feed keeps a destroyed adapter from forwarding
        // impressions.
        LevelPlay.removeImpressionDataListener(listener)
        ad?.let {
            // Clearing the ad's listener cuts off any callbacks that arrive after destruction.
            it.setListener(null)
        }
        ad = null
    }

    override fun onLoad() {
        CaldeDexLogger.info(Category.levelPlayCategory) { "#Rewarded onLoad: $loadParams" }
        // Runs ahead of building and loading the ad, so the APS data for this slot is set first.
        LevelPlayMediationAPS.setLevelPlayAPSNetworkDataFor(loadParams.apsSlotId)
        val adUnitId = loadParams.adUnitId

        val configBuilder = LevelPlayRewardedAd.Config.Builder()
        // When priceFloor is null the config is built without a bid floor.
        loadParams.priceFloor?.let { floor ->
            configBuilder.setBidFloor(floor)
        }
        ad = LevelPlayRewardedAd(adUnitId, configBuilder.build())
            .apply { setListener(listener) }

        this.ad?.loadAd()
        LevelPlay.addImpressionDataListener(listener)
    }

    override fun onShowed(activity: Activity) {
        ad?.showAd(activity, null)
    }

    override fun onShowed(activity: Activity, adSpace: String) {
        // The ad space name is passed to LevelPlay with the show call; with no ad created this is
        // a no-op.
        ad?.showAd(activity, adSpace)
    }

    /**
     * Inner class so the callbacks can set auctionId and use the adapter's load, show and reward
     * listeners.
     */
    inner class Listener : LevelPlayRewardedAdListener, LevelPlayImpressionDataListener {
        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { "#Rewarded onAdClicked: $adInfo" }
            showListener?.onClicked()
        }

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { "#Rewarded onAdClosed: $adInfo" }
            showListener?.onDismissed()
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.warning(Category.levelPlayCategory) { "#Rewarded onAdDisplayFailed: $error - $adInfo" }
            // The LevelPlay error code and message are kept in the ShowFailed error.
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.getErrorCode(), error.getErrorMessage()))
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { "#Rewarded onAdDisplayed: $adInfo" }
            showListener?.onShowed()
        }

        override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
            // Updates the tracked auction when LevelPlay reports new ad info, keeping impression
            // matching current.
            auctionId = adInfo.getAuctionId()
            CaldeDexLogger.info(Category.levelPlayCategory) { "#Rewarded onAdInfoChanged: $adInfo" }
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            CaldeDexLogger.info(Category.levelPlayCategory) { "#Rewarded onAdLoadFailed: $error" }
            // Load failures are reported as RequestFailed with LevelPlay's code and message.
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(error.getErrorCode(), error.getErrorMessage()))
        }

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            auctionId = adInfo.getAuctionId()
            CaldeDexLogger.info(Category.levelPlayCategory) { "#Rewarded onAdLoaded: $adInfo" }
            // Passes the serving network name and the eCPM, turned into an extras map, to the load
            // listener.
            loadListener?.onLoaded(
                AdapterLoadInfo(networkName = adInfo.getAdNetwork(), extras = adInfo.ecpm.toExtrasMap())
            )
        }

        override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.info(Category.levelPlayCategory) { "#Rewarded onAdRewarded: $reward - $adInfo" }
            // The reward goes to rewardListener alone, apart from the display and dismiss events
            // sent to showListener; the reward amount and name are only logged.
            rewardListener?.onEarnReward()
        }

        override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
            // The impression listener is global, so only impressions of this ad's auction are forwarded
            if (impressionData.adFormat == "rewarded_video" && impressionData.auctionId == auctionId) {
                CaldeDexLogger.info(Category.levelPlayCategory) { "#Rewarded onAdImpression: $impressionData" }
                showListener?.onNetworkImpression(impressionData.toAdapterImpressionInfo())
            }
        }
    }
}
