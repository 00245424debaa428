/*
 * Wraps a DT Exchange full-screen ad spot as a rewarded adapter. onLoad creates a spot with a new
 * full-screen unit controller and requests an ad for the spot id, and the inner load listener
 * reports the result to loadListener. onShowed only works after a successful load: it attaches the
 * presentation and reward listeners to that same controller and shows it. Those listeners forward
 * impressions, clicks, display errors, dismissal and reward to showListener and rewardListener.
 * spot and unitController are the state shared by load, show and destroy.
 */
package com.drabenex.caldedex.mediation.fyber

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.fyber.utils.getLoggerCategory
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveUnitController

/**
 * The DT Exchange full-screen spot behind both the interstitial and the rewarded ad: a spot with a
 * full-screen unit controller, loaded by spot id and shown over the given activity.
 */
internal class FyberFullscreenAdapter(val params: FyberLoadParams) : RewardedAdapter() {

    /**
     * Replaced on each onLoad; isReady and onShowed take readiness from it, and onDestroy releases
     * it.
     */
    private var spot: InneractiveAdSpot? = null
    /**
     * The controller added to the current spot; onShowed attaches listeners to it and shows it, so
     * it has to be the one created in the same onLoad as spot.
     */
    private var unitController: InneractiveFullscreenUnitController? = null

    override fun isReady(): Boolean {
        CaldeDexLogger.debug(Category.getLoggerCategory()) { "call isReady: spotId -> ${params.spotId}" }
        // False before any load, while the request is still running and after a failed request,
        // because spot is then null or not ready.
        return spot?.isReady == true
    }

    override fun onLoad() {
        CaldeDexLogger.debug(Category.getLoggerCategory()) { "call onLoad: spotId -> ${params.spotId}" }
        // The unit controller is added before requestAd, so the spot can select it on success.
        val controller = InneractiveFullscreenUnitController()
        unitController = controller
        // The request listener is set before requestAd, so the outcome of this request reaches
        // loadListener.
        spot = InneractiveAdSpotManager.get().createSpot().also { spot ->
            spot.addUnitController(controller)
            spot.setRequestListener(FyberLoadListener())
            spot.requestAd(InneractiveAdRequest(params.spotId))
        }
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(Category.getLoggerCategory()) { "call onShowed: spotId -> ${params.spotId}" }
        val controller = unitController
        // A missing, unfinished or failed load gives the show error SPOT_NOT_READY instead of a
        // show call, and no listeners are attached.
        if (spot?.isReady != true || controller == null) {
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(message = "SPOT_NOT_READY"))
            return
        }
        // The inner listeners read showListener and rewardListener when each event arrives, so
        // they report to whatever listeners are set at that moment.
        controller.setEventsListener(FyberPresentListener())
        controller.rewardedListener = FyberRewardListener()
        controller.show(activity)
    }

    /**
     * Both calls are null-safe, so this also runs before any load.
     */
    override fun onDestroy() {
        CaldeDexLogger.debug(Category.getLoggerCategory()) { "call onDestroy: spotId -> ${params.spotId}" }
        spot?.destroy()
        unitController?.destroy()
    }

    /**
     * Inner class, so it reports to the adapter's loadListener as it stands when the SDK answers.
     */
    inner class FyberLoadListener : InneractiveAdSpot.RequestListener {
        override fun onInneractiveSuccessfulAdRequest(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) {
                "onInneractiveSuccessfulAdRequest: requestId ->  ${adSpot.requestedSpotId} | localId ->  ${adSpot.localUniqueId}"
            }
            // The spot's local unique id, not the requested spot id, goes into the load info.
            loadListener?.onLoaded(AdapterLoadInfo(adSpot.localUniqueId))
        }

        override fun onInneractiveFailedAdRequest(adSpot: InneractiveAdSpot, error: InneractiveErrorCode) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) {
                "onInneractiveFailedAdRequest: requestId ->  ${adSpot.requestedSpotId} | error ->  ${error.name}"
            }
            // The error code's enum name becomes the failure message; no numeric code is passed.
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(message = error.name))
        }
    }

    /**
     * Maps the unit controller's display events to showListener calls.
     */
    inner class FyberPresentListener : InneractiveFullscreenAdEventsListenerWithImpressionData {
        /**
         * Left empty; the overload with ImpressionData reports the show.
         */
        override fun onAdImpression(adSpot: InneractiveAdSpot) {}

        /**
         * Sends onShowed; the ImpressionData itself is only logged.
         */
        override fun onAdImpression(adSpot: InneractiveAdSpot, data: ImpressionData) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) {
                "onAdImpression: id ->  ${adSpot.requestedSpotId} | ImpressionData ->  $data"
            }
            showListener?.onShowed()
        }

        override fun onAdClicked(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdClicked: id ->  ${adSpot.requestedSpotId}" }
            showListener?.onClicked()
        }

        /**
         * Only logged; opening another app is not forwarded to showListener.
         */
        override fun onAdWillOpenExternalApp(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdWillOpenExternalApp: id ->  ${adSpot.requestedSpotId}" }
        }

        /**
         * adSpot may be null here and is not read; the display error's message becomes the show
         * error message.
         */
        override fun onAdEnteredErrorState(adSpot: InneractiveAdSpot?, error: InneractiveUnitController.AdDisplayError) {
            CaldeDexLogger.warning(Category.getLoggerCategory()) { "onAdEnteredErrorState: error ${error.message}" }
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(message = error.message))
        }

        override fun onAdWillCloseInternalBrowser(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdWillCloseInternalBrowser: id ->  ${adSpot.requestedSpotId}" }
        }

        /**
         * The one event that forwards onDismissed.
         */
        override fun onAdDismissed(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdDismissed: id ->  ${adSpot.requestedSpotId}" }
            showListener?.onDismissed()
        }
    }

    /**
     * Attached in onShowed; turns the SDK's reward event into rewardListener.onEarnReward.
     */
    inner class FyberRewardListener : InneractiveFullScreenAdRewardedListener {
        override fun onAdRewarded(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdRewarded: id ->  ${adSpot.requestedSpotId}" }
            rewardListener?.onEarnReward()
        }
    }
}
