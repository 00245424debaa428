/*
 * Wraps Mintegral's interstitial handler behind the mediation full-screen adapter interface.
 * Calling load builds a fresh handler, attaches one shared callback object and starts the request.
 * The SDK then reports back through that object, which passes load results to the current load
 * listener and show events to the current show listener. Both listeners are read only when a
 * callback fires, so they can be set or swapped at any time, but events arriving while a listener
 * is null are dropped. Calling show or isReady before any load does nothing or returns false.
 */
package com.drabenex.caldedex.mediation.mintegral.adapters.mediation

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.mintegral.MintegralLoadParams
import com.drabenex.caldedex.mediation.mintegral.domain.FullScreenCustomAdapter
import com.drabenex.caldedex.mediation.mintegral.utils.loggerCategory
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

internal class InterstitialMediationCustomAdapter : FullScreenCustomAdapter {

    /**
     * Stays null until the first load, and each later load replaces it with a new handler.
     */
    private var interstitialHandler: MBNewInterstitialHandler? = null
    private var loadListener: LoadableListener? = null
    private var showListener: AdapterShowListener? = null

    // Forwards Mintegral interstitial callbacks to the current load and show listeners.
    private val interstitialListener = object : NewInterstitialWithCodeListener() {
        override fun onAdClicked(mBridgeIds: MBridgeIds) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdClicked mBridgeIds: $mBridgeIds" }
            showListener?.onClicked()
        }

        override fun onAdClose(mBridgeIds: MBridgeIds, rewardInfo: RewardInfo) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdClose mBridgeIds: $mBridgeIds | rewardInfo: $rewardInfo" }
            showListener?.onDismissed()
        }

        // This callback is only logged. Dismissal reaches the show listener through onAdClose
        // instead.
        override fun onAdCloseWithNIReward(mBridgeIds: MBridgeIds?, rewardInfo: RewardInfo) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdCloseWithNIReward mBridgeIds: $mBridgeIds | rewardInfo: $rewardInfo" }
        }

        override fun onAdShow(mBridgeIds: MBridgeIds) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdShow mBridgeIds: $mBridgeIds" }
            showListener?.onShowed()
        }

        override fun onEndcardShow(mBridgeIds: MBridgeIds) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onEndcardShow mBridgeIds: $mBridgeIds" }
        }

        override fun onVideoComplete(mBridgeIds: MBridgeIds) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onVideoComplete mBridgeIds: $mBridgeIds" }
        }

        // This callback is only logged. Load success is reported to the listener only when
        // onResourceLoadSuccess fires.
        override fun onLoadCampaignSuccess(mBridgeIds: MBridgeIds) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onLoadCampaignSuccess mBridgeIds: $mBridgeIds" }
        }

        override fun onShowFailWithCode(mbridgeIds: MBridgeIds?, errorCode: Int, errorMessage: String?) {
            CaldeDexLogger.error(Category.loggerCategory) { "onShowFail with code: $errorCode errorMessage: $errorMessage for mbridgeIds: $mbridgeIds" }
            // Only the numeric code goes into the show error. The SDK's message appears in the log
            // alone.
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(errorCode))
        }

        override fun onResourceLoadFailWithCode(mbridgeIds: MBridgeIds?, errorCode: Int, errorMessage: String?) {
            CaldeDexLogger.error(Category.loggerCategory) { "onVideoLoadFail with code: $errorCode errorMessage: $errorMessage for mbridgeIds: $mbridgeIds" }
            // Unlike the show failure, both the code and the SDK message are passed on in the load
            // error.
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(errorCode, message = errorMessage))
        }

        override fun onResourceLoadSuccess(mBridgeIds: MBridgeIds) {
            // The creative id is read from the handler when the callback fires, so it is null if
            // no handler is stored.
            CaldeDexLogger.info(Category.loggerCategory) { "onResourceLoadSuccess creativeId ${interstitialHandler?.creativeIdWithUnitId} requestId: ${interstitialHandler?.requestId} for $mBridgeIds" }
            loadListener?.onLoaded(AdapterLoadInfo(creativeId = interstitialHandler?.creativeIdWithUnitId))
        }
    }

    override fun load(activity: Activity, loadParams: MintegralLoadParams) {
        CaldeDexLogger.debug(Category.loggerCategory) { "load: $loadParams" }

        // The listener is attached before load() so that callbacks from this request reach the
        // forwarding object.
        val newHandler = MBNewInterstitialHandler(
            activity,
            loadParams.placementId,
            loadParams.unitId
        ).apply {
            setInterstitialVideoListener(interstitialListener)
            load()
        }

        // Stored only after the load request has started, replacing any earlier handler reference.
        interstitialHandler = newHandler
    }

    override fun destroy() {
        CaldeDexLogger.debug(Category.loggerCategory) { "destroy" }
        // Detaching the listener stops further SDK callbacks from reaching the listeners. The
        // handler reference is kept, so isReady still queries it.
        interstitialHandler?.setInterstitialVideoListener(null)
    }

    /**
     * Returns true only when a handler exists and reports ready. A missing handler gives false.
     */
    override fun isReady(): Boolean = interstitialHandler?.isReady == true

    override fun setLoadListener(loadListener: LoadableListener?) {
        this.loadListener = loadListener
    }

    override fun setShowListener(showListener: AdapterShowListener?) {
        this.showListener = showListener
    }

    override fun show() {
        CaldeDexLogger.debug(Category.loggerCategory) { "show" }
        // The outcome of the show arrives later through the callbacks to showListener.
        interstitialHandler?.show()
    }
}
