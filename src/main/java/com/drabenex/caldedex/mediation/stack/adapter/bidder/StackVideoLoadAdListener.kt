/*
 * Turns the outcome of a BidMachine rewarded request into one Either and resumes the waiting
 * continuation with it. Expiry and failure are logged as warnings and become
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
import io.bidmachine.models.AuctionResult
import io.bidmachine.rewarded.RewardedRequest
import io.bidmachine.utils.BMError

internal class StackVideoLoadAdListener(
    private val safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>,
    private val adapter: StackVideoBidderAdapter,
) : RewardedRequest.AdRequestListener {
    override fun onRequestExpired(interstitialRequest: RewardedRequest) {
        CaldeDexLogger.warning(Category.loggerCategory) { expiredMessage(adapter) }
        // Expiry has no SDK error, so the error code is null and the message is the fixed text
        // "expired".
        safeContinuation.resume(AdapterLoadError.RequestFailed(null, "expired").error())
    }

    override fun onRequestFailed(interstitialRequest: RewardedRequest, error: BMError) {
        CaldeDexLogger.warning(Category.loggerCategory) { failedMessage(error) }
        // The SDK's error code and message pass through unchanged.
        val result = AdapterLoadError.RequestFailed(error.code, message = error.message).error()
        safeContinuation.resume(result)
    }

    override fun onRequestSuccess(rewardedRequest: RewardedRequest, auctionResult: AuctionResult) {
        // The price is narrowed to Float, so 0.75 becomes 0.75f, with extra digits rounded. The
        // request is stored under "rewarded_request".
        val result = BidderAdapterResponse(
            price = auctionResult.price.toFloat(),
            bid = mapOf("rewarded_request" to rewardedRequest),
            bidType = adapter.bidSlot.bidType,
        ).success()

        safeContinuation.resume(result)
    }

    private companion object {
        /**
         * bidID "abc" with a null bid type gives "onRequestExpired: abc-null".
         */
        fun expiredMessage(adapter: StackVideoBidderAdapter): String = "onRequestExpired: ${adapter.bidSlot.bidID}-${adapter.bidSlot.bidType}"
        /**
         * Code 5 with message "boom" gives "onRequestFailed: 5-boom".
         */
        fun failedMessage(e: BMError): String = "onRequestFailed: ${e.code}-${e.message}"
    }
}
