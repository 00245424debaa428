/*
 * Turns the SDK's rewarded-load callbacks into the single result that getBids waits for. A failure
 * becomes a RequestFailed error. A successful load becomes a BidderAdapterResponse holding the
 * price, the loaded ad and the slot's bid type.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.utils.c2sCategory

internal class PangleRewardedC2SAdapterLoadListener(
    private val safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>,
    private val adapter: PangleRewardedC2SAdapter
) : PAGRewardedAdLoadListener {

    override fun onError(code: Int, message: String?) {
        // The error is resumed before logging. The cause slot of RequestFailed is null, so only
        // the SDK's code and message are kept.
        safeContinuation.resume(error(AdapterLoadError.RequestFailed(code, null, message)))
        CaldeDexLogger.warning(Category.c2sCategory) {
            "Interstitial: load fail Code: $code Message: $message"
        }
    }

    override fun onAdLoaded(ad: PAGRewardedAd) {
        CaldeDexLogger.info(Category.c2sCategory) {
            "Rewarded: onAdLoaded"
        }
        // The network reports the bid price in the ad's extra info
        val price = ad.mediaExtraInfo["price"] as? Double
        // The loaded ad travels inside the map under "rewarded_request", so the caller receives it
        // next to the price. bidType is copied from the adapter's slot.
        safeContinuation.resume(
            success(
                BidderAdapterResponse(
                    price?.toFloat(),
                    mapOf("rewarded_request" to ad),
                    bidType = adapter.bidSlot.bidType
                )
            )
        )
    }
}
