/*
 * Adapts a Moloco rewarded interstitial to the RewardedAdapter contract. Loading runs in two
 * stages: onLoad asks Moloco to create the ad and passes this adapter as the completion callback,
 * then invoke stores the created ad and loads it with the bid response. The load listener reports
 * the result to loadListener. isReady and onShowed both read rewardedAd, which is set only in
 * invoke. During a show, the show listener relays events to showListener and rewardListener.
 */
package com.drabenex.caldedex.mediation.moloco.adapter.mediation

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.moloco.entities.MolocoLoadParams
import com.drabenex.caldedex.mediation.moloco.utils.loggerCategory
import com.drabenex.caldedex.mediation.moloco.utils.errorMessage
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import java.lang.ref.WeakReference

/**
 * Because the class implements the function type, the instance itself can be passed as the
 * creation callback in onLoad.
 */
internal class MolocoRewardedAdapter(
    private val loadParams: MolocoLoadParams,
    private val activityWeakReference: WeakReference<Activity>,
) : RewardedAdapter(), (RewardedInterstitialAd?, MolocoAdError.AdCreateError?) -> Unit {

    /**
     * This stays null until invoke receives a created ad.
     */
    private var rewardedAd: RewardedInterstitialAd? = null

    /**
     * Returns false both before creation succeeds and while the created ad has not finished
     * loading.
     */
    override fun isReady(): Boolean = rewardedAd?.isLoaded ?: false

    override fun onDestroy() {
        CaldeDexLogger.debug(Category.loggerCategory) { "[onDestroy]" }
        rewardedAd?.destroy()
    }

    override fun onLoad() {
        CaldeDexLogger.debug(Category.loggerCategory) { "[onLoad] Starting to load Moloco's rewarded interstitial" }

        // The activity is only checked for presence and is not passed to Moloco. When it is gone,
        // the early return skips creation and reports a failure with a null code and description.
        if (activityWeakReference.get() == null) {
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(null, "MISSING_ACTIVITY", null)
            )
            return
        }

        // The second argument is passed as null. The result arrives later in invoke, not as a
        // return value.
        Moloco.createRewardedInterstitial(
            loadParams.adUnitId,
            null,
            this
        )
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(Category.loggerCategory) { "[onShowed] Starting to show Moloco's rewarded interstitial" }
        // The activity parameter is not used. If rewardedAd is null, nothing is shown and
        // showListener receives no callback.
        rewardedAd?.show(rewardedListener)
    }

    // Completion callback of Moloco.createRewardedInterstitial
    override fun invoke(
        ad: RewardedInterstitialAd?,
        e: MolocoAdError.AdCreateError?
    ) {
        if (ad == null) {
            // Fallbacks apply when the error is null. For example, if both ad and e are null, the
            // failure is RequestFailed(-100, "UNKNOWN_ERROR", "Moloco didn't return specific
            // error").
            val code = e?.errorCode ?: -100
            val type = e?.name ?: "UNKNOWN_ERROR"
            val description = e?.description ?: "Moloco didn't return specific error"
            CaldeDexLogger.info(Category.loggerCategory) { "[onCreated] Failed to create Moloco's rewarded interstitial - errorType: $type errorCode: $code description: $description" }
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(code, type, description))

        } else {
            // The ad is stored before load is called, so isReady can report its isLoaded state as
            // loading progresses.
            rewardedAd = ad
            ad.load(loadParams.bidResponse, loadInterstitialListener)
        }
    }

    /**
     * The getter builds a new listener object each time the property is read.
     */
    private val loadInterstitialListener: AdLoad.Listener
        get() = object : AdLoad.Listener {
            override fun onAdLoadSuccess(molocoAd: MolocoAd) {
                CaldeDexLogger.debug(Category.loggerCategory) { "onLoaded" }
                loadListener?.onLoaded(AdapterLoadInfo())
            }

            override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
                CaldeDexLogger.debug(Category.loggerCategory) { molocoAdError.errorMessage() }
                // The error code is the ordinal of the error type enum, so the reported number
                // follows the enum's declaration order.
                loadListener?.onFailedToLoad(
                    AdapterLoadError.RequestFailed(
                        molocoAdError.errorType.ordinal,
                        molocoAdError.errorType.name,
                        molocoAdError.description
                    )
                )
            }
        }

    private val rewardedListener: RewardedInterstitialAdShowListener
        get() = object : RewardedInterstitialAdShowListener {
            override fun onAdShowSuccess(molocoAd: MolocoAd) {
                CaldeDexLogger.debug(Category.loggerCategory) { "onAdShowSuccess" }
                showListener?.onShowed()
            }

            override fun onAdShowFailed(molocoAdError: MolocoAdError) {
                CaldeDexLogger.error(Category.loggerCategory) { molocoAdError.errorMessage() }
                // Show failures carry only the error type's ordinal and name, without the
                // description.
                showListener?.onFailedToShow(
                    AdapterShowError.ShowFailed(
                        molocoAdError.errorType.ordinal,
                        molocoAdError.errorType.name
                    )
                )
            }

            // Video start and completion are only logged. The reward is granted solely through
            // onUserRewarded.
            override fun onRewardedVideoStarted(molocoAd: MolocoAd) {
                CaldeDexLogger.debug(Category.loggerCategory) { "onRewardedVideoStarted" }
            }

            override fun onRewardedVideoCompleted(molocoAd: MolocoAd) {
                CaldeDexLogger.debug(Category.loggerCategory) { "onRewardedVideoCompleted" }
            }

            override fun onUserRewarded(molocoAd: MolocoAd) {
                CaldeDexLogger.debug(Category.loggerCategory) { "onUserRewarded" }
                rewardListener?.onEarnReward()
            }

            override fun onAdHidden(molocoAd: MolocoAd) {
                CaldeDexLogger.debug(Category.loggerCategory) { "onAdHidden" }
                // Moloco's hidden event is reported to showListener as a dismissal.
                showListener?.onDismissed()
            }

            override fun onAdClicked(molocoAd: MolocoAd) {
                CaldeDexLogger.debug(Category.loggerCategory) { "onAdClicked" }
                showListener?.onClicked()
            }
        }
}
