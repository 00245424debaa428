/*
 * Turns the SDK's banner bid callbacks into the Either result that PangleBannerC2SAdapter.getBids
 * is waiting on. Each callback logs first and then resumes the shared continuation. A failure
 * becomes RequestFailed with the SDK code and message. A loaded ad becomes a BidderAdapterResponse
 * that carries the ad, its price and the slot's bid type.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.utils.c2sCategory

internal class PangleBannerC2SLoadListener(
    private val safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>,
    private val adapter: PangleBannerC2SAdapter
) : PAGBannerAdLoadListener {

    /**
     * The code and message are passed through unchanged, and message may be null.
     */
    override fun onError(code: Int, message: String?) {
        CaldeDexLogger.warning(Category.c2sCategory) { loadFailedMessage(adapter, code, message) }
        safeContinuation.resume(error(AdapterLoadError.RequestFailed(code, message = message)))
    }

    override fun onAdLoaded(ad: PAGBannerAd) {
        CaldeDexLogger.info(Category.c2sCategory) { adLoadedMessage(adapter) }
        // The price is read from mediaExtraInfo["price"] and narrowed to Float, so a Double of
        // 1.25 becomes 1.25f. A missing entry or a value that is not a Double gives a null price
        // rather than an exception. The ad is stored under "banner_request" so a later stage can
        // take it out of the bid map.
        safeContinuation.resume(
            success(
                BidderAdapterResponse(
                    price = (ad.mediaExtraInfo["price"] as? Double)?.toFloat(),
                    bid = mapOf("banner_request" to ad),
                    bidType = adapter.bidSlot.bidType,
                )
            )
        )
    }

    private fun loadFailedMessage(adapter: PangleBannerC2SAdapter, code: Int, message: String?) =
        "Banner: load fail Code: $code Message: $message"

    private fun adLoadedMessage(adapter: PangleBannerC2SAdapter) =
        "Banner: onAdLoaded"
}
