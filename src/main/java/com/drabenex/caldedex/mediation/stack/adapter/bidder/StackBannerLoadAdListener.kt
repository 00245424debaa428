/*
 * Turns the outcome of a BidMachine banner request into a single Either and resumes the waiting
 * continuation with it. Expiry and failure are logged as warnings and become
 * AdapterLoadError.RequestFailed. Success wraps the auction price, the request object and the
 * slot's bid type in a BidderAdapterResponse. The adapter is used only to read bidSlot.
 */
package com.drabenex.caldedex.mediation.stack.adapter.bidder

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.stack.utils.loggerCategory
import io.bidmachine.banner.BannerRequest
import io.bidmachine.models.AuctionResult
import io.bidmachine.utils.BMError

internal class StackBannerLoadAdListener(
    private val safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>,
    private val adapter: StackBannerBidderAdapter,
) : BannerRequest.AdRequestListener {
    override fun onRequestExpired(bannerRequest: BannerRequest) {
        CaldeDexLogger.warning(Category.loggerCategory) { expiredMessage(adapter) }
        // Expiry carries no SDK error, so the code is null and the message is the fixed text
        // "expired".
        val result = AdapterLoadError.RequestFailed(null, "expired").error()
        safeContinuation.resume(result)
    }

    override fun onRequestFailed(bannerRequest: BannerRequest, error: BMError) {
        CaldeDexLogger.warning(Category.loggerCategory) { failedMessage(error) }
        // The SDK's error code and message are passed through unchanged.
        val result = AdapterLoadError.RequestFailed(error.code, message = error.message).error()
        safeContinuation.resume(result)
    }

    override fun onRequestSuccess(bannerRequest: BannerRequest, auctionResult: AuctionResult) {
        // The price is narrowed to Float, so 1.5 stays 1.5f, while 0.123456789 rounds to about
        // 0.12345679f. The request itself is kept under the key "banner_request".
        val result = BidderAdapterResponse(
            price = auctionResult.price.toFloat(),
            bid = mapOf("banner_request" to bannerRequest),
            bidType = adapter.bidSlot.bidType,
        ).success()

        safeContinuation.resume(result)
    }

    internal companion object {
        /**
         * With bidID "abc" and bid type MRAID, this gives "onRequestExpired: Banner abc-MRAID". A
         * null bid type prints as "null".
         */
        fun expiredMessage(adapter: StackBannerBidderAdapter): String =
            "onRequestExpired: Banner ${adapter.bidSlot.bidID}-${adapter.bidSlot.bidType}"
        fun failedMessage(e: BMError): String = "onRequestFailed: Banner ${e.code}-${e.message}"
    }
}
