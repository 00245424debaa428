/*
 * Turns the SDK's interstitial bid callbacks into the Either result that
 * PangleInterstitialC2SAdapter.getBids is waiting on. A failure becomes RequestFailed with the SDK
 * code and message. A loaded ad becomes a BidderAdapterResponse that carries the ad, its price and
 * the slot's bid type.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.utils.c2sCategory

internal class PangleInterstitialC2SLoadListener(
    private val safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>,
    private val adapter: PangleInterstitialC2SAdapter
) : PAGInterstitialAdLoadListener {

    /**
     * Here the continuation is resumed before the warning is logged, which is the reverse of the
     * banner listener's order.
     */
    override fun onError(code: Int, message: String?) {
        safeContinuation.resume(error(AdapterLoadError.RequestFailed(code, message = message)))
        CaldeDexLogger.warning(Category.c2sCategory) { loadFailedMessage(code, message) }
    }

    override fun onAdLoaded(ad: PAGInterstitialAd) {
        CaldeDexLogger.info(Category.c2sCategory) { adLoadedMessage(adapter) }
        // The price is read from mediaExtraInfo["price"]: a Double of 2.5 becomes 2.5f, and a
        // missing entry or a value of another type gives null. The ad is stored under
        // "interstitial_request".
        safeContinuation.resume(
            success(
                BidderAdapterResponse(
                    price = (ad.mediaExtraInfo["price"] as? Double)?.toFloat(),
                    bid = mapOf("interstitial_request" to ad),
                    bidType = adapter.bidSlot.bidType
                )
            )
        )
    }

    private fun loadFailedMessage(code: Int, message: String?) =
        "Interstitial: load fail Code: $code Message: $message"

    private fun adLoadedMessage(adapter: PangleInterstitialC2SAdapter) =
        "Interstitial: onAdLoaded"
}
