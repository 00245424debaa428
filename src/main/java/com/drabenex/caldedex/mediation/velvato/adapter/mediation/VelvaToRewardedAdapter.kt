/*
 * Connects a rewarded placement between the core's RewardedAdapter lifecycle and the SDK. onLoad()
 * registers the listener with RewardedManager and then requests an ad, so the manager's later
 * callbacks reach this adapter. Those callbacks become load results, show and impression, click,
 * dismiss and reward events for the core's listeners. isReady() and onShowed() go straight to the
 * SDK. onDestroy() removes the registration only while it still belongs to this adapter.
 */
package com.drabenex.caldedex.mediation.velvato.adapter.mediation

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.adapter.RewardedManager
import com.drabenex.caldedex.mediation.velvato.domain.contract.VelvaToCustomListener
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult
import com.drabenex.caldedex.mediation.velvato.utils.toAdapterImpressionInfo
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory
import com.fyber.fairbid.ads.Rewarded

/**
 * Serves one VelvaTo rewarded placement. The adapter's listener is registered with the shared
 * RewardedManager while it loads and shows; a placement held by another adapter fails to load.
 */
internal class VelvaToRewardedAdapter(
    @JvmField val placementId: String,
) : RewardedAdapter() {

    /**
     * This prefix starts every log line from this adapter.
     */
    @JvmField val logTag: String = "RewardedAdapter"

    private val listener = object : VelvaToCustomListener {
        override fun onAvailable(result: VelvaToResult.Success) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$logTag onLoaded isAvailable $placementId v2" }
            // The core receives the winning network name and uses the result's revenue as the
            // eCPM.
            loadListener?.onLoaded(AdapterLoadInfo(networkName = result.network, ecpm = result.ecpm))
        }

        override fun onUnavailable(result: VelvaToResult.Error) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$logTag onFailedToLoad isNotAvailable $placementId v2" }
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(message = result.reason.name))
        }

        // onShowed comes before the impression, whose data is converted to the core's type.
        override fun onShow(result: VelvaToResult.Success) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$logTag onShow placementId: $placementId" }
            showListener?.onShowed()
            showListener?.onNetworkImpression(result.impressionData.toAdapterImpressionInfo())
        }

        override fun onShowFailure(result: VelvaToResult.Error) {
            CaldeDexLogger.warning(Category.velvaToCategory) { "$logTag onShowFailure placementId: $placementId" }
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(message = result.reason.name))
        }

        // This parameter shadows the adapter's placementId, so the log shows the callback's id.
        override fun onClick(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$logTag onClick placementId: $placementId" }
            showListener?.onClicked()
        }

        override fun onHide(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$logTag onHide placementId: $placementId" }
            showListener?.onDismissed()
        }

        // The reward goes to rewardListener, which is separate from the show listener. It is a
        // no-op while that listener is null.
        override fun onEarnReward(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$logTag onCompletion placementId: $placementId" }
            rewardListener?.onEarnReward()
        }
    }

    /**
     * Availability is asked of the SDK directly, so it can be true even when no onAvailable has
     * reached this listener.
     */
    override fun isReady(): Boolean = Rewarded.isAvailable(placementId)

    /**
     * Registering before the request lets the manager deliver this placement's answer to this
     * listener.
     */
    override fun onLoad() {
        CaldeDexLogger.info(Category.velvaToCategory) { "$logTag Requesting $placementId" }
        RewardedManager.registerListener(listener, placementId)
        Rewarded.request(placementId)
    }

    override fun onShowed(activity: Activity) {
        Rewarded.show(placementId, activity)
    }

    override fun onDestroy() {
        CaldeDexLogger.info(Category.velvaToCategory) { "$logTag onDestroy placementId: $placementId" }
        // Identity comparison means that an entry replaced by another adapter for the same
        // placement is not removed.
        if (RewardedManager.listeners[placementId]?.get() === listener) RewardedManager.removeListener(placementId)
    }
}
