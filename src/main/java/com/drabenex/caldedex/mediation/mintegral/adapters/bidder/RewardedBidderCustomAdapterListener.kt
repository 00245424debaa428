/*
 * Translates Mintegral rewarded-video callbacks into the adapter's CaldeDex listeners. It reads
 * them from the adapter at callback time, so listeners set after construction still receive
 * events. Load success is reported only from onVideoLoadSuccess, with the handler's creative id;
 * onLoadSuccess, onEndcardShow and onVideoComplete only log. Load failures go to loadListener;
 * show, click, show failure and dismissal go to showListener; the reward goes to rewardListener.
 * If a listener is null, its event is only logged.
 */
package com.drabenex.caldedex.mediation.mintegral.adapters.bidder

import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.mintegral.utils.loggerCategory
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoWithCodeListener

internal class RewardedBidderCustomAdapterListener(private val adapter: RewardedBidderCustomAdapter) :
    RewardVideoWithCodeListener() {

    override fun onAdClose(mbridgeIds: MBridgeIds, rewardInfo: RewardInfo) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onAdClose mbridgeIds: $mbridgeIds rewardInfo: $rewardInfo" }

        // The reward is granted only when the SDK reports a complete view, and it is sent before
        // onDismissed.
        if (rewardInfo.isCompleteView) {
            adapter.rewardListener?.onEarnReward()
        }

        adapter.showListener?.onDismissed()
    }

    override fun onAdShow(mbridgeIds: MBridgeIds) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onAdShow mbridgeIds: $mbridgeIds" }

        adapter.showListener?.onShowed()
    }

    override fun onEndcardShow(mbridgeIds: MBridgeIds?) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onEndcardShow mbridgeIds: $mbridgeIds" }
    }

    override fun onLoadSuccess(mbridgeIds: MBridgeIds) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onLoadSuccess mbridgeIds: $mbridgeIds" }
    }

    override fun onShowFailWithCode(mbridgeIds: MBridgeIds?, errorCode: Int, errorMessage: String?) {
        CaldeDexLogger.error(Category.loggerCategory) { "onShowFail with code: $errorCode errorMessage: $errorMessage for mbridgeIds: $mbridgeIds" }

        // The SDK error message is logged, but ShowFailed receives only the code.
        adapter.showListener?.onFailedToShow(AdapterShowError.ShowFailed(errorCode))
    }

    override fun onVideoAdClicked(mbridgeIds: MBridgeIds?) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onVideoAdClicked mbridgeIds: $mbridgeIds" }

        adapter.showListener?.onClicked()
    }

    override fun onVideoComplete(mbridgeIds: MBridgeIds?) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onVideoComplete mbridgeIds: $mbridgeIds" }
    }

    override fun onVideoLoadFailWithCode(mbridgeIds: MBridgeIds?, errorCode: Int, errorMessage: String?) {
        CaldeDexLogger.error(Category.loggerCategory) { "onVideoLoadFail with code: $errorCode errorMessage: $errorMessage for mbridgeIds: $mbridgeIds" }

        // Both the code and the message are forwarded, unlike the show-failure path.
        adapter.loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(errorCode, message = errorMessage))
    }

    override fun onVideoLoadSuccess(mbridgeIds: MBridgeIds) {
        CaldeDexLogger.info(Category.loggerCategory) {
            "onVideoLoadSuccess creativeId ${adapter.bidVideoHandler?.creativeIdWithUnitId} requestId: ${adapter.bidVideoHandler?.requestId} for $mbridgeIds"
        }

        // The creative id is null when no handler is stored, and AdapterLoadInfo receives it as
        // is.
        adapter.loadListener?.onLoaded(AdapterLoadInfo(adapter.bidVideoHandler?.creativeIdWithUnitId))
    }
}
