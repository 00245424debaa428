/*
 * Wraps an ironSource bidding interstitial: onLoad requests an ad for the instance id and payload,
 * onShowed displays the stored ad in the given activity, and onDestroy releases it. One inner
 * Listener handles both stages. As the loader listener it stores the InterstitialAd and reports to
 * loadListener, and as the ad listener it forwards shown, clicked, dismissed and failed-to-show
 * events to showListener. The ad listener is attached only inside onShowed, so display events flow
 * only after a show is requested. isReady() is false until a load succeeds and again after
 * onDestroy.
 */
package com.drabenex.caldedex.mediation.ironsource.bidding

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.ironsource.utils.getIronSourceCategory
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.interstitial.InterstitialAd
import com.unity3d.ironsourceads.interstitial.InterstitialAdListener
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoaderListener
import com.unity3d.ironsourceads.interstitial.InterstitialAdRequest
import java.lang.ref.WeakReference

internal class IronSourceInterstitialBiddingAdapter(
    private val activityRef: WeakReference<Activity>,
    private val instanceId: String,
    private val payload: String
) : InterstitialAdapter() {

    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    /**
     * This is false while no ad is stored, meaning before the first successful load and after
     * onDestroy; otherwise it is the SDK's own readiness answer.
     */
    override fun isReady(): Boolean = interstitialAd?.isReadyToShow() ?: false

    /**
     * This is written only by onInterstitialAdLoaded, and a later successful load replaces the
     * earlier ad.
     */
    private var interstitialAd: InterstitialAd? = null
    private val listener = Listener()

    override fun onLoad() {
        CaldeDexLogger.debug(Category.getIronSourceCategory()) { "Loading interstitial ad from remote payload" }
        // Here the activity is only checked for presence, because the load request takes no
        // activity. If it is gone, loading fails with "MISSING_ACTIVITY" and no code.
        if (activityRef.get() == null) {
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    null,
                    "MISSING_ACTIVITY"
                )
            )
            return
        }

        InterstitialAdLoader.loadAd(
            InterstitialAdRequest.Builder(instanceId, payload).build(),
            listener
        )
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(Category.getIronSourceCategory()) { "Showing loaded interstitial ad" }
        // The listener is attached before show() so callbacks raised during the show are caught.
        // If no ad is stored, both safe calls do nothing and showListener hears nothing.
        interstitialAd?.listener = listener
        interstitialAd?.show(activity)
    }

    override fun onDestroy() {
        // Detaching first stops late callbacks from reaching showListener, and clearing the
        // reference makes isReady() return false.
        interstitialAd?.listener = null
        interstitialAd = null
    }

    private inner class Listener : InterstitialAdLoaderListener, InterstitialAdListener {

        override fun onInterstitialAdClicked(interstitialAd: InterstitialAd) {
            CaldeDexLogger.debug(Category.getIronSourceCategory()) { "onInterstitialAdClicked: ${interstitialAd.adInfo}" }
            // A click is forwarded without checking whether the ad was reported as shown.
            showListener?.onClicked()
        }

        override fun onInterstitialAdDismissed(interstitialAd: InterstitialAd) {
            CaldeDexLogger.debug(Category.getIronSourceCategory()) { "onInterstitialAdDismissed: ${interstitialAd.adInfo}" }
            // The dismissal is reported, but the ad reference is kept, so isReady() now depends
            // only on the SDK.
            showListener?.onDismissed()
        }

        override fun onInterstitialAdFailedToShow(
            interstitialAd: InterstitialAd,
            error: IronSourceError
        ) {
            CaldeDexLogger.warning(Category.getIronSourceCategory()) {
                "onInterstitialAdFailedToShow: interstitialAd=${interstitialAd.adInfo}, $error"
            }
            // The SDK's error code and message are carried over unchanged into a ShowFailed error.
            showListener?.onFailedToShow(
                AdapterShowError.ShowFailed(
                    error.errorCode,
                    error.errorMessage
                )
            )
        }

        override fun onInterstitialAdShown(interstitialAd: InterstitialAd) {
            CaldeDexLogger.debug(Category.getIronSourceCategory()) { "onInterstitialAdShown: ${interstitialAd.adInfo}" }
            showListener?.onShowed()
        }

        override fun onInterstitialAdLoaded(interstitialAd: InterstitialAd) {
            CaldeDexLogger.info(Category.getIronSourceCategory()) { "onInterstitialAdLoaded: ${interstitialAd.adInfo}" }
            // The ad is stored before loadListener is told, so isReady() and onShowed can already
            // use it when onLoaded runs.
            this@IronSourceInterstitialBiddingAdapter.interstitialAd = interstitialAd
            loadListener?.onLoaded(AdapterLoadInfo(interstitialAd.adInfo.adId))
        }

        override fun onInterstitialAdLoadFailed(error: IronSourceError) {
            CaldeDexLogger.info(Category.getIronSourceCategory()) { "onInterstitialAdLoadFailed: $error" }
            // A load failure leaves any previously stored ad in place and only reports the SDK's
            // code and message.
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    code = error.errorCode,
                    message = error.errorMessage
                )
            )
        }
    }
}
