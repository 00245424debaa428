/*
 * Receives rewarded-ad callbacks from the fairbid Rewarded SDK through one shared RewardedListener
 * and routes each of them by placement id. Availability, show, show failure and click go through
 * AdManager's notify helpers. Reward and hide go straight to the listener stored for that
 * placement in the inherited listeners map. Every callback logs under the velvaTo category before
 * it does anything else.
 */
package com.drabenex.caldedex.mediation.velvato.adapter

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.rewarded.RewardedListener

/**
 * Open manager that forwards VelvaTo rewarded callbacks to the per-placement listeners and notify
 * helpers of AdManager.
 */
internal open class RewardedManagerImp : AdManager() {

    /**
     * Also serves as managerName and starts every log line written by the listener.
     */
    val tag: String = "RewardedManager"

    override val managerName: String get() = tag

    /**
     * One object handles every placement, so each callback must pick its target by placementId.
     */
    val rewardedListener: RewardedListener = object : RewardedListener {
        override fun onCompletion(placementId: String, userRewarded: Boolean) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$tag ${::onCompletion.name} placementId: $placementId userRewarded: $userRewarded" }
            // A completion without a reward is only logged, and no listener is told.
            if (userRewarded) {
                // If no listener is stored for the placement, or its reference yields null, the
                // reward is dropped without notice.
                listeners[placementId]?.get()?.onEarnReward(placementId)
            }
        }

        override fun onAvailable(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$tag ${::onAvailable.name} placementId: $placementId" }
            // Impression data is read from the SDK when the ad becomes available and is passed
            // along with the id.
            notifyImpression(placementId, Rewarded.getImpressionData(placementId))
        }

        override fun onUnavailable(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$tag ${::onUnavailable.name} placementId: $placementId" }
            notifyUnavailable(placementId)
        }

        override fun onShow(placementId: String, impressionData: ImpressionData) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$tag ${::onShow.name} placementId: $placementId" }
            notifyShow(placementId, impressionData)
        }

        override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$tag ${::onShowFailure.name} placementId: $placementId" }
            notifyShowFailure(placementId, impressionData)
        }

        override fun onClick(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$tag ${::onClick.name} placementId: $placementId" }
            notifyClick(placementId)
        }

        override fun onHide(placementId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$tag ${::onHide.name} placementId: $placementId" }
            // Hide skips the notify helpers and reaches only the placement's own listener, if one
            // is still present.
            listeners[placementId]?.get()?.onHide(placementId)
        }

        // Request start carries a request id but only logs it.
        override fun onRequestStart(placementId: String, requestId: String) {
            CaldeDexLogger.info(Category.velvaToCategory) { "$tag ${::onRequestStart.name} placementId: $placementId requestId: $requestId" }
        }
    }
}
