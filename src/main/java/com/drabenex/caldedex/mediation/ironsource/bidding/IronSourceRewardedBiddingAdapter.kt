/*
 * Adapts an IronSource bidding rewarded ad to the RewardedAdapter contract. onLoad starts a load
 * from the instance id and bidding payload, and one inner Listener gets both the loader result and
 * the later ad events. That Listener stores the loaded ad and forwards load, show, click, dismiss
 * and reward events to loadListener, showListener and rewardListener. Calls are expected in the
 * order onLoad, then onShowed once onLoaded has fired; isReady reports whether a stored ad can be
 * shown. onDestroy detaches the listener and drops the ad.
 */
package com.drabenex.caldedex.mediation.ironsource.bidding

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.ironsource.utils.getIronSourceCategory
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.ironsourceads.rewarded.RewardedAdListener
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader
import com.unity3d.ironsourceads.rewarded.RewardedAdLoaderListener
import com.unity3d.ironsourceads.rewarded.RewardedAdRequest
import java.lang.ref.WeakReference

class IronSourceRewardedBiddingAdapter(
    private val activityWeakReference: WeakReference<Activity>,
    private val instanceId: String,
    private val payload: String,
) : RewardedAdapter() {

    /**
     * Set only by a successful load and cleared by onDestroy; it stays null after a failed first
     * load, so isReady is false and onShowed does nothing.
     */
    private var rewardedAd: RewardedAd? = null
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    /**
     * A single instance is passed to the loader and attached to the ad, so every callback reaches
     * the same forwarding code.
     */
    private val listener = Listener()

    /**
     * False when no ad has loaded, after onDestroy, or when the SDK says the stored ad is no
     * longer showable.
     */
    override fun isReady(): Boolean = rewardedAd?.isReadyToShow() == true

    override fun onLoad() {
        CaldeDexLogger.debug(Category.getIronSourceCategory()) { "Ironsource RewardedBidding: Load requested" }

        // The Activity is only checked for presence and is not passed to the loader; if it has
        // been garbage collected the load fails at once with adapter code MISSING_ACTIVITY and no
        // SDK request is made.
        if (activityWeakReference.get() == null) {
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(adapterCode = "MISSING_ACTIVITY"))
            return
        }
        RewardedAdLoader.loadAd(
            RewardedAdRequest.Builder(instanceId, payload).build(),
            listener
        )
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(Category.getIronSourceCategory()) { "Ironsource RewardedBidding: show requested" }
        // The event listener is attached just before showing so that show, click, dismiss and
        // reward callbacks come back here; with no stored ad both calls are skipped and no
        // listener is told.
        rewardedAd?.listener = listener
        rewardedAd?.show(activity)
    }

    override fun onDestroy() {
        // Detaching first stops callbacks from a still-running ad from reaching listeners after
        // destruction.
        rewardedAd?.listener = null
        rewardedAd = null
    }

    /**
     * Inner so it can write the outer rewardedAd and read the outer listener fields.
     */
    inner class Listener : RewardedAdLoaderListener, RewardedAdListener {
        override fun onRewardedAdLoaded(rewardedAd: RewardedAd) {
            CaldeDexLogger.info(Category.getIronSourceCategory()) { "onRewardedAdLoaded: ${rewardedAd.adInfo}" }
            // Each successful load replaces any ad stored before.
            this@IronSourceRewardedBiddingAdapter.rewardedAd = rewardedAd
            loadListener?.onLoaded(AdapterLoadInfo(rewardedAd.adInfo.adId))
        }

        /**
         * A failed load leaves any ad stored earlier in place; only loadListener is told, with the
         * SDK's message and code.
         */
        override fun onRewardedAdLoadFailed(error: IronSourceError) {
            CaldeDexLogger.info(Category.getIronSourceCategory()) { "onRewardedAdLoadFailed: $error" }
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    message = error.errorMessage,
                    code = error.errorCode
                )
            )
        }

        override fun onRewardedAdShown(rewardedAd: RewardedAd) {
            CaldeDexLogger.debug(Category.getIronSourceCategory()) { "onRewardedAdShown: ${rewardedAd.adInfo}" }
            showListener?.onShowed()
        }

        override fun onRewardedAdFailedToShow(
            rewardedAd: RewardedAd,
            error: IronSourceError
        ) {
            CaldeDexLogger.warning(Category.getIronSourceCategory()) { "onRewardedAdFailedToShow: rewardedAd=${rewardedAd.adInfo}, $error" }
            showListener?.onFailedToShow(
                AdapterShowError.ShowFailed(
                    code = error.errorCode,
                    message = error.errorMessage
                )
            )
        }

        override fun onRewardedAdClicked(rewardedAd: RewardedAd) {
            CaldeDexLogger.debug(Category.getIronSourceCategory()) { "onRewardedAdClicked: ${rewardedAd.adInfo}" }
            showListener?.onClicked()
        }

        override fun onRewardedAdDismissed(rewardedAd: RewardedAd) {
            CaldeDexLogger.debug(Category.getIronSourceCategory()) { "onRewardedAdDismissed: ${rewardedAd.adInfo}" }
            showListener?.onDismissed()
        }

        /**
         * Rewards go to rewardListener, not showListener, so a caller that sets only showListener
         * gets no reward event.
         */
        override fun onUserEarnedReward(rewardedAd: RewardedAd) {
            CaldeDexLogger.info(Category.getIronSourceCategory()) { "onUserEarnedReward: ${rewardedAd.adInfo}" }
            rewardListener?.onEarnReward()
        }
    }
}
