/*
 * Wraps Mintegral's bid interstitial handler behind FullScreenCustomAdapter. load builds a
 * handler, attaches the adapter's single callback object and loads from the bid token; show then
 * plays that bid. The nested callback reads the adapter's handler and its two listeners, sending
 * load results to the load listener and show, click, dismiss and show failures to the show
 * listener. Listeners should be set before load, because a callback that fires while its listener
 * is null is dropped.
 */
package com.drabenex.caldedex.mediation.mintegral.adapters.bidder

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
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialWithCodeListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

internal class InterstitialBidderCustomAdapter : FullScreenCustomAdapter {

    /**
     * Null until load runs, and each load replaces it with a new handler.
     */
    private var bidHandler: MBBidNewInterstitialHandler? = null
    private var loadListener: LoadableListener? = null
    private var showListener: AdapterShowListener? = null
    /**
     * Created once per adapter, so every handler that load builds reports to this same object.
     */
    private val listener = AdapterListener(this)

    override fun load(activity: Activity, loadParams: MintegralLoadParams) {
        CaldeDexLogger.debug(Category.loggerCategory) { "load with params: $loadParams" }
        bidHandler = MBBidNewInterstitialHandler(
            activity,
            loadParams.placementId,
            loadParams.unitId
        ).apply {
            // The listener is attached before loadFromBid so results from the request have a
            // receiver.
            setRewardVideoListener(listener)
            loadFromBid(loadParams.bidToken)
        }
    }

    override fun destroy() {
        // Only detaches the callback; the handler reference is kept, so isReady still reads from
        // it afterwards.
        bidHandler?.setRewardVideoListener(null)
    }

    /**
     * The == true comparison turns a null handler into false instead of null.
     */
    override fun isReady(): Boolean = bidHandler?.isBidReady == true

    override fun setLoadListener(loadListener: LoadableListener?) {
        this.loadListener = loadListener
    }

    override fun setShowListener(showListener: AdapterShowListener?) {
        this.showListener = showListener
    }

    override fun show() {
        CaldeDexLogger.debug(Category.loggerCategory) { "show" }
        // Does nothing before load has run, since the handler is still null.
        bidHandler?.showFromBid()
    }

    private class AdapterListener(
        private val adapter: InterstitialBidderCustomAdapter,
    ) : NewInterstitialWithCodeListener() {
        override fun onLoadCampaignSuccess(mbridgeIds: MBridgeIds) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onLoadCampaignSuccess $mbridgeIds" }
        }

        override fun onResourceLoadSuccess(mbridgeIds: MBridgeIds) {
            CaldeDexLogger.info(Category.loggerCategory) {
                "onResourceLoadSuccess creativeId ${adapter.bidHandler?.creativeIdWithUnitId} requestId: ${adapter.bidHandler?.requestId} for $mbridgeIds"
            }
            // Load success is reported here, once resources have loaded, not at
            // onLoadCampaignSuccess; the creative id passed on is null if the handler reference is
            // null.
            adapter.loadListener?.onLoaded(AdapterLoadInfo(adapter.bidHandler?.creativeIdWithUnitId))
        }

        override fun onResourceLoadFailWithCode(
            mbridgeIds: MBridgeIds?,
            errorCode: Int,
            errorMessage: String?
        ) {
            CaldeDexLogger.error(Category.loggerCategory) {
                "onVideoLoadFail with code: $errorCode errorMessage: $errorMessage for mbridgeIds: $mbridgeIds"
            }
            // The SDK's code and message are passed into RequestFailed unchanged.
            adapter.loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(code = errorCode, message = errorMessage)
            )
        }

        override fun onShowFailWithCode(
            mbridgeIds: MBridgeIds?,
            errorCode: Int,
            errorMessage: String?
        ) {
            CaldeDexLogger.error(Category.loggerCategory) {
                "onShowFail with code: $errorCode errorMessage: $errorMessage for mbridgeIds: $mbridgeIds"
            }
            // Only the code is forwarded; the message reaches the log alone.
            adapter.showListener?.onFailedToShow(AdapterShowError.ShowFailed(code = errorCode))
        }

        override fun onAdShow(mbridgeIds: MBridgeIds) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdShow $mbridgeIds" }
            adapter.showListener?.onShowed()
        }

        override fun onAdClicked(mbridgeIds: MBridgeIds) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdClicked $mbridgeIds" }
            adapter.showListener?.onClicked()
        }

        override fun onAdClose(mbridgeIds: MBridgeIds?, rewardInfo: RewardInfo?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdClose $mbridgeIds | rewardInfo: $rewardInfo" }
            // Dismissal is signalled on every close whatever rewardInfo holds, and no reward from
            // either close callback reaches a listener.
            adapter.showListener?.onDismissed()
        }

        override fun onEndcardShow(mbridgeIds: MBridgeIds?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onEndcardShow $mbridgeIds" }
        }

        override fun onVideoComplete(mbridgeIds: MBridgeIds?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onVideoComplete $mbridgeIds" }
        }

        override fun onAdCloseWithNIReward(mbridgeIds: MBridgeIds?, rewardInfo: RewardInfo?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdCloseWithNIReward $mbridgeIds" }
        }
    }
}
