/*
 * Wraps the MAX rewarded ad of one ad unit and turns its callbacks into the SDK's load, show and
 * reward listener calls. load stores the caller's load listener, fetches the ad unit's
 * MaxRewardedAd and points its ad and revenue events at a new RewardedListener. It then applies
 * extra parameters and starts loading. Since the instance belongs to the ad unit, each load
 * replaces the listener set by an earlier load, so only the newest wrapper receives callbacks.
 * show or onShowed display the ad; display, click, hide and revenue go to showListener and the
 * reward to rewardListener.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxRewardedAd
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.mediation.adapters.Showable
import com.drabenex.caldedex.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.rewarded.RewardListener
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.applovin.CaldeDexMaxPostbidMediationNetwork

/**
 * Adapter around the MaxRewardedAd of the ad unit (AppLovin keeps one per ad unit). Each load
 * reports to the listener it is given; display, click, dismissal and revenue events go through
 * showListener, the earned reward through rewardListener.
 */
internal class MaxRewarded(
    val adUnitId: String,
    private val category: Category,
    private val localExtraParams: Map<String, Any?>,
    private val disableAutoRetries: Boolean,
) : Showable,
    ShowableFromAdSpace {
    /**
     * Events that arrive while this is null are dropped.
     */
    override var showListener: AdapterShowListener? = null
    /**
     * Told once per onUserRewarded callback; while null the reward notice is dropped.
     */
    var rewardListener: RewardListener? = null

    /**
     * Holds only the ad fetched by the latest load; isReady, show and destroy act on it.
     */
    private var rewardedAd: MaxRewardedAd? = null
    private var loadListener: MaxRewardedAdListener? = null

    fun describeBid() = "bid id:  $adUnitId ad type: Rewarded"

    fun load(listener: MaxRewardedAdListener) {
        // Stored before loading starts, so this load's callbacks reach this listener.
        loadListener = listener
        // Two wrappers of one ad unit hold the same ad object, so destroy from either frees it for
        // both.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, DiContainer.application).apply {
            val adListener = RewardedListener()
            setListener(adListener)
            setRevenueListener(adListener)
            if (disableAutoRetries) {
                CaldeDexLogger.debug(category) { "Disabling retries" }
                setExtraParameter("disable_auto_retries", "true")
            }
            // Local extras are set before loadAd, so they are part of this request.
            localExtraParams.forEach { (key, value) -> setLocalExtraParameter(key, value) }
            loadAd()
        }
    }

    /**
     * False before any load, and until MAX reports the ad ready.
     */
    override fun isReady(): Boolean = rewardedAd?.isReady ?: false

    fun destroy() {
        // Read on every call, so the flag's current value decides whether the ad is destroyed.
        if (CaldeDexMaxPostbidMediationNetwork.destroyFullscreenAds) {
            CaldeDexLogger.debug(category) { "${describeBid()} destroy" }
            rewardedAd?.destroy()
        }
    }

    override fun show(activity: Activity) {
        // Does nothing before the first load, when no ad is held.
        rewardedAd?.showAd(activity)
    }

    /** The ad space is passed to AppLovin as the placement. */
    override fun onShowed(activity: Activity, adSpace: String) {
        rewardedAd?.showAd(adSpace, activity)
    }

    inner class RewardedListener : com.applovin.mediation.MaxRewardedAdListener, MaxAdRevenueListener {
        override fun onAdLoaded(ad: MaxAd) {
            CaldeDexLogger.info(category) { "${describeBid()} - Loaded  with bidInfo: ${ad.getVerboseInfo()}" }
            loadListener?.onLoaded(ad)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            // MAX's code, message and mediated network message are kept in RequestFailed for the
            // caller.
            CaldeDexLogger.info(category) { "${describeBid()} onAdLoadFailed with error: ${error.getVerboseInfo()}" }
            loadListener?.onLoadFailed(
                AdapterLoadError.RequestFailed(error.code, error.message, error.mediatedNetworkErrorMessage),
            )
        }

        override fun onAdDisplayed(ad: MaxAd) {
            CaldeDexLogger.debug(category) { "${describeBid()} onAdDisplayed" }
            showListener?.onShowed()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            // Error level, so this is logged even with verbose logging off.
            CaldeDexLogger.error(category) { "${describeBid()} onAdDisplayFailed with error: ${error.getVerboseInfo()}" }
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.code, error.message))
        }

        override fun onAdClicked(ad: MaxAd) {
            CaldeDexLogger.debug(category) { "${describeBid()} onAdClicked" }
            showListener?.onClicked()
        }

        override fun onAdHidden(ad: MaxAd) {
            CaldeDexLogger.debug(category) { "${describeBid()} onAdHidden" }
            showListener?.onDismissed()
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            CaldeDexLogger.debug(category) { "${describeBid()} onUserRewarded" }
            // The MaxReward amount and label are not passed on; the listener learns only that a
            // reward was earned.
            rewardListener?.onEarnReward()
        }

        override fun onAdRevenuePaid(ad: MaxAd) {
            // Revenue per impression becomes eCPM: 0.0015 times 1000 gives 1.5, tagged with the
            // sub-network that served it.
            CaldeDexLogger.info(category) { "${describeBid()} - onAdRevenuePaid  with bidInfo: ${ad.getVerboseInfo()}" }
            showListener?.onNetworkImpression(
                AdapterImpressionInfo(ad.getPrice(), mapOf("reported_sub_network" to ad.networkName)),
            )
        }
    }

    /**
     * Receives only load results; show and reward events go to showListener and rewardListener.
     */
    interface MaxRewardedAdListener {
        fun onLoaded(ad: MaxAd)

        fun onLoadFailed(error: AdapterLoadError.RequestFailed)
    }
}
