/*
 * Loads one banner ad through the Inneractive SDK and passes its results to the mediation
 * listeners. load creates a spot and a unit controller, builds an empty container view and
 * requests the ad. FyberLoadListener then reports success or failure and binds the ad into the
 * container when the spot is ready. FyberAdViewEventsListener turns display events into
 * showListener calls. destroy releases the spot and the controller and drops the view, so load
 * must come first.
 */
package com.drabenex.caldedex.mediation.fyber

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.fyber.utils.getLoggerCategory
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveUnitController

internal class FyberBannerAdapter(
    private val fyberLoadParams: FyberLoadParams,
    private val applicationContext: Application
) : BannerAdapter {

    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    override var view: View? = null
    /**
     * Impressions are reported through showListener.onNetworkImpression from the events listener
     * below.
     */
    override var networkImpressionAware: Boolean = true

    /**
     * Both fields stay null until load runs, which creates them anew; destroy releases them.
     */
    private var unitController: InneractiveAdViewUnitController? = null
    private var spot: InneractiveAdSpot? = null

    override fun load() {
        CaldeDexLogger.debug(Category.getLoggerCategory()) { "load: spotId ->  ${fyberLoadParams.spotId}" }

        // The controller is added to the spot before requestAd, so the spot can select it once the
        // ad arrives.
        spot = InneractiveAdSpotManager.get().createSpot()
        unitController = InneractiveAdViewUnitController()
        spot?.addUnitController(unitController)

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the container fills the parent's width
        // and wraps its content's height. It stays empty until a successful request binds the ad
        // into it.
        view = LinearLayout(applicationContext)
            .apply { layoutParams = LinearLayout.LayoutParams(-1, -2) }

        // The request listener is set before the request so that its callbacks reach this adapter.
        spot?.also { spot ->
            spot.setRequestListener(FyberLoadListener())
            spot.requestAd(InneractiveAdRequest(fyberLoadParams.spotId))
        }
    }

    override fun destroy() {
        CaldeDexLogger.debug(Category.getLoggerCategory()) { "destroy: spotId ->  ${fyberLoadParams.spotId}" }
        // If load never ran, both fields are null and only the logging happens.
        spot?.destroy()
        unitController?.destroy()
        view = null
    }

    inner class FyberLoadListener : InneractiveAdSpot.RequestListener {
        override fun onInneractiveSuccessfulAdRequest(adSpot: InneractiveAdSpot) {
            // Event forwarding goes onto the controller the spot selected, and this happens before
            // readiness is checked.
            spot?.selectedUnitController?.setEventsListener(FyberAdViewEventsListener())

            // A successful request still counts as a load failure, with message SPOT_NOT_READY,
            // when the spot is not ready.
            if (spot?.isReady == true) {
                CaldeDexLogger.debug(Category.getLoggerCategory()) {
                    "onInneractiveSuccessfulAdRequest: spot ready | requestId ->  ${adSpot.requestedSpotId} | localId ->  ${adSpot.localUniqueId}"
                }
                // onLoaded fires before the ad is bound. The cast below works because load set
                // view to a LinearLayout; destroy must not have run, since it sets view to null.
                loadListener?.onLoaded(AdapterLoadInfo(adSpot.localUniqueId))
                unitController?.bindView(view as ViewGroup)
            } else {
                CaldeDexLogger.debug(Category.getLoggerCategory()) { "onInneractiveSuccessfulAdRequest: spot not ready" }
                loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(message = "SPOT_NOT_READY"))
            }
        }

        override fun onInneractiveFailedAdRequest(adSpot: InneractiveAdSpot, error: InneractiveErrorCode) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) {
                "onInneractiveFailedAdRequest: requestId ->  ${adSpot.requestedSpotId} | error ->  ${error.name}/${error.metricable.name}"
            }
            // Only the error code's name reaches the caller, while the metricable detail is only
            // logged.
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(message = error.name))
        }
    }

    inner class FyberAdViewEventsListener : InneractiveAdViewEventsListenerWithImpressionData {
        /**
         * Impressions without data are ignored; only the overload with ImpressionData reports one.
         */
        override fun onAdImpression(adSpot: InneractiveAdSpot) {}

        override fun onAdImpression(adSpot: InneractiveAdSpot, data: ImpressionData) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) {
                "onAdImpression: id ->  ${adSpot.requestedSpotId} | ImpressionData ->  $data"
            }
            showListener?.onNetworkImpression()
        }

        override fun onAdWillCloseInternalBrowser(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdWillCloseInternalBrowser: id ->  ${adSpot.requestedSpotId}" }
        }

        override fun onAdWillOpenExternalApp(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdWillOpenExternalApp: id ->  ${adSpot.requestedSpotId}" }
            // Both this event and onAdExpanded call onShowed, so one ad can report it more than
            // once.
            showListener?.onShowed()
        }

        override fun onAdClicked(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdClicked: id ->  ${adSpot.requestedSpotId}" }
            showListener?.onClicked()
        }

        override fun onAdCollapsed(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdCollapsed: id ->  ${adSpot.requestedSpotId}" }
            // Collapsing the ad counts as a dismissal.
            showListener?.onDismissed()
        }

        override fun onAdEnteredErrorState(adSpot: InneractiveAdSpot?, error: InneractiveUnitController.AdDisplayError) {
            // Any display error becomes a generic ShowFailed, and its message is only logged.
            CaldeDexLogger.warning(Category.getLoggerCategory()) { "onAdEnteredErrorState: error ${error.message}" }
            showListener?.onFailedToShow(AdapterShowError.ShowFailed())
        }

        override fun onAdExpanded(adSpot: InneractiveAdSpot) {
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdExpanded: id ->  ${adSpot.requestedSpotId}" }
            showListener?.onShowed()
        }

        override fun onAdResized(adSpot: InneractiveAdSpot) {
            // Resizing, like closing the internal browser, is logged and not forwarded.
            CaldeDexLogger.debug(Category.getLoggerCategory()) { "onAdResized: id ->  ${adSpot.requestedSpotId}" }
        }
    }
}
