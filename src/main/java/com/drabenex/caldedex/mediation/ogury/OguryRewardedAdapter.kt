/*
 * Adapts an Ogury rewarded ad to the RewardedAdapter contract. onLoad creates the ad, attaches the
 * listener and starts loading, onShowed displays it, and onDestroy detaches the listener and drops
 * the ad. Every Ogury callback comes back through one listener object, which forwards it to the
 * inherited loadListener, showListener or rewardListener. The rewardGranted flag lasts for the
 * adapter's lifetime, so the reward is reported at most once.
 */
package com.drabenex.caldedex.mediation.ogury

import android.app.Activity
import android.app.Application

import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.ogury.utils.category
import com.ogury.ad.OguryAdError
import com.ogury.ad.OguryReward
import com.ogury.ad.OguryRewardedAd
import com.ogury.ad.OguryRewardedAdListener

internal class OguryRewardedAdapter(
    private val loadParams: OguryLoadParams,
    private val applicationContext: Application,
) : RewardedAdapter() {

    private var rewardedAd: OguryRewardedAd? = null
    private var rewardGranted: Boolean = false

    override fun onLoad() {
        // In test mode the suffix is appended to the configured id, so an adunitId of "abc" is
        // loaded as "abc_test".
        val adunitId = if (loadParams.test) {
            loadParams.adunitId + "_test"
        } else {
            loadParams.adunitId
        }
        CaldeDexLogger.debug(Category.category) { "Rewarded - Loading adunit $adunitId" }

        // The listener is attached and the ad is stored before load() runs, so any callback from
        // loading finds both already in place.
        OguryRewardedAd(applicationContext, adunitId).apply {
            setListener(rewardedListener)
            rewardedAd = this
            load()
        }
    }

    override fun onShowed(activity: Activity) {
        rewardedAd?.show()
    }

    override fun onDestroy() {
        // Detaching the listener keeps callbacks from a dropped ad from reaching this adapter's
        // listeners.
        rewardedAd?.setListener(null)
        rewardedAd = null
    }

    /**
     * This is false before onLoad, after onDestroy, and while the ad has not finished loading.
     */
    override fun isReady(): Boolean =
        rewardedAd?.isLoaded ?: false

    private val rewardedListener = object : OguryRewardedAdListener {
        override fun onAdLoaded(rewardedAd: OguryRewardedAd) {
            CaldeDexLogger.info(Category.category) { "Rewarded - onAdLoaded" }
            loadListener?.onLoaded()
        }

        override fun onAdError(rewardedAd: OguryRewardedAd, error: OguryAdError) {
            // Load errors go to the load listener and show errors go to the show listener. Any
            // other error type is ignored.
            when (error.type) {
                OguryAdError.Type.LOAD_ERROR -> {
                    CaldeDexLogger.info(Category.category) { "Rewarded - load onAdError: ${error.code} - ${error.message}" }
                    loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(error.code))
                }

                OguryAdError.Type.SHOW_ERROR -> {
                    CaldeDexLogger.warning(Category.category) { "Rewarded - show onAdError: ${error.code} - ${error.message}" }
                    showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.code))
                }

                else -> {}
            }
        }

        override fun onAdClosed(rewardedAd: OguryRewardedAd) {
            CaldeDexLogger.debug(Category.category) { "Rewarded - onAdClosed" }
            showListener?.onDismissed()
        }

        override fun onAdClicked(rewardedAd: OguryRewardedAd) {
            CaldeDexLogger.debug(Category.category) { "Rewarded - onAdClicked" }
            showListener?.onClicked()
        }

        override fun onAdImpression(rewardedAd: OguryRewardedAd) {
            CaldeDexLogger.info(Category.category) { "Rewarded - onAdImpression" }
            // An Ogury impression is reported twice, once as the ad being shown and once as a
            // network impression.
            showListener?.onShowed()
            showListener?.onNetworkImpression()
        }

        override fun onAdRewarded(ad: OguryRewardedAd, reward: OguryReward) {
            CaldeDexLogger.info(Category.category) { "Rewarded - onAdRewarded" }
            // The reward is reported only once per adapter
            if (!rewardGranted) {
                rewardListener?.onEarnReward()
                rewardGranted = true
            }
        }
    }
}
