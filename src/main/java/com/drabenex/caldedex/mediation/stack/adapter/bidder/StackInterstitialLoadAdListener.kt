/*
 * Turns the outcome of a BidMachine interstitial request into one Either and resumes the waiting
 * continuation with it. Expiry and failure are logged as warnings and mapped to
 * AdapterLoadError.RequestFailed. Success packs the auction price, the request object and the
 * slot's bid type into a BidderAdapterResponse. The adapter is read only for its bidSlot.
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
import io.bidmachine.interstitial.InterstitialRequest
import io.bidmachine.models.AuctionResult
import io.bidmachine.utils.BMError

internal class StackInterstitialLoadAdListener(
    private val safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>,
    private val adapter: StackInterstitialBidderAdapter,
) : InterstitialRequest.AdRequestListener {
    override fun onRequestExpired(interstitialRequest: InterstitialRequest) {
        CaldeDexLogger.warning(Category.loggerCategory) { expiredMessage(adapter) }
        // Expiry has no SDK error to forward, so the error code is null and the message is
        // "expired".
        safeContinuation.resume(AdapterLoadError.RequestFailed(null, "expired").error())
    }

    override fun onRequestFailed(interstitialRequest: InterstitialRequest, error: BMError) {
        CaldeDexLogger.warning(Category.loggerCategory) { failedMessage(error) }
        // The SDK's error code and message are forwarded unchanged.
        val result = AdapterLoadError.RequestFailed(error.code, message = error.message).error()
        safeContinuation.resume(result)
    }

    override fun onRequestSuccess(interstitialRequest: InterstitialRequest, auctionResult: AuctionResult) {
        // The price is narrowed to Float, so 2.5 becomes 2.5f, with digits beyond Float precision
        // rounded off. The request is stored under "interstitial_request".
        val result = BidderAdapterResponse(
            price = auctionResult.price.toFloat(),
            bid = mapOf("interstitial_request" to interstitialRequest),
            bidType = adapter.bidSlot.bidType,
        ).success()

        safeContinuation.resume(result)
    }

    private companion object {
        /**
         * Unlike the banner text, this has no format prefix: bidID "abc" with VAST gives
         * "onRequestExpired: abc-VAST".
         */
        fun expiredMessage(adapter: StackInterstitialBidderAdapter): String =
            "onRequestExpired: ${adapter.bidSlot.bidID}-${adapter.bidSlot.bidType}"
        /**
         * An error with code 5 and message "boom" gives "onRequestFailed: 5-boom".
         */
        fun failedMessage(e: BMError): String = "onRequestFailed: ${e.code}-${e.message}"
    }
}
