/*
 * Forwards Mintegral reward video callbacks to the listeners held by the owning adapter. Load
 * outcomes go to the load listener, display events to the show listener, and a completed view to
 * the reward listener. Each listener is read from the adapter when its callback fires, so one that
 * is still null simply drops that event. The creative id reported on success comes from the
 * adapter's current handler, not from the callback arguments.
 */
package com.drabenex.caldedex.mediation.mintegral.adapters.mediation

import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.mintegral.utils.loggerCategory
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoWithCodeListener

internal class RewardedMediationCustomAdapterListener(private val adapter: RewardedMediationCustomAdapter) :
    RewardVideoWithCodeListener() {

    override fun onVideoLoadSuccess(mBridgeIds: MBridgeIds) {
        CaldeDexLogger.info(Category.loggerCategory) {
            "onVideoLoadSuccess creativeId ${adapter.handler?.creativeIdWithUnitId}" +
                " requestId: ${adapter.handler?.requestId}" +
                " for $mBridgeIds"
        }

        // The creative id is null when the adapter has no handler at that moment.
        adapter.loadListener?.onLoaded(AdapterLoadInfo(adapter.handler?.creativeIdWithUnitId))
    }

    override fun onVideoLoadFailWithCode(
        mbridgeIds: MBridgeIds?,
        errorCode: Int,
        errorMessage: String?
    ) {
        CaldeDexLogger.error(Category.loggerCategory) {
            "onVideoLoadFail with code: $errorCode errorMessage: $errorMessage for mbridgeIds: $mbridgeIds"
        }
        // The SDK error code and message are passed through unchanged.
        adapter.loadListener?.onFailedToLoad(
            AdapterLoadError.RequestFailed(
                code = errorCode,
                message = errorMessage
            )
        )
    }

    override fun onAdClose(mBridgeIds: MBridgeIds, rewardInfo: RewardInfo) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onAdClose: $mBridgeIds | $rewardInfo" }
        // The reward goes only to fully watched views and is delivered before the dismissal, so
        // the reward listener runs before the show listener learns of the close.
        if (rewardInfo.isCompleteView) {
            adapter.rewardListener?.onEarnReward()
        }
        adapter.showListener?.onDismissed()
    }

    override fun onAdShow(mBridgeIds: MBridgeIds) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onAdShow: $mBridgeIds" }
        adapter.showListener?.onShowed()
    }

    override fun onShowFailWithCode(
        mbridgeIds: MBridgeIds?,
        errorCode: Int,
        errorMessage: String?
    ) {
        CaldeDexLogger.error(Category.loggerCategory) {
            "onShowFail with code: $errorCode errorMessage: $errorMessage for mbridgeIds: $mbridgeIds"
        }
        // Only the error code reaches the show listener; the message appears only in the log.
        adapter.showListener?.onFailedToShow(AdapterShowError.ShowFailed(errorCode))
    }

    override fun onVideoAdClicked(mBridgeIds: MBridgeIds) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onVideoAdClicked: $mBridgeIds" }
        adapter.showListener?.onClicked()
    }

    /**
     * Video completion and end card display are only logged; the reward decision is made on close
     * instead.
     */
    override fun onVideoComplete(mBridgeIds: MBridgeIds) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onVideoComplete: $mBridgeIds" }
    }

    override fun onEndcardShow(mBridgeIds: MBridgeIds) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onEndcardShow: $mBridgeIds" }
    }

    /**
     * Only logged; the load listener is notified from the video load success callback.
     */
    override fun onLoadSuccess(mBridgeIds: MBridgeIds) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onLoadSuccess: $mBridgeIds" }
    }
}
