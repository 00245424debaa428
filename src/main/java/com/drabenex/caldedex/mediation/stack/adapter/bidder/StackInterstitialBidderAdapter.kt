/*
 * Requests a BidMachine interstitial bid for one slot and returns the outcome as an Either.
 * getBids applies consent and chooses the ad content type from the slot's bid type. It then sends
 * the request through wrapCallback, with a StackInterstitialLoadAdListener that resumes the
 * continuation with a bid or a load error.
 */
package com.drabenex.caldedex.mediation.stack.adapter.bidder

import android.content.Context
import com.drabenex.caldedex.core.domain.consent.ConsentConfiguration
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.core.domain.initialization.entities.BidType
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.stack.utils.Stack
import io.bidmachine.AdContentType
import io.bidmachine.interstitial.InterstitialRequest
import kotlin.coroutines.coroutineContext

internal class StackInterstitialBidderAdapter(
    val bidSlot: BidSlot,
    val context: Context,
    val consentConfiguration: ConsentConfiguration,
) : BidderAdapter {

    override suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse> {
        // Consent is set first so that the request built below already goes out under it.
        Stack.applyConsent(consentConfiguration)

        val builder = InterstitialRequest.Builder()
            .setAdContentType(
                when (bidSlot.bidType) {
                    BidType.MRAID -> AdContentType.Static
                    BidType.VAST -> AdContentType.Video
                    null -> AdContentType.All
                }
            )

        return wrapCallback(coroutineContext) { dispatch ->
            builder.setListener(StackInterstitialLoadAdListener(dispatch, this@StackInterstitialBidderAdapter))
                .build()
                .request(context)
        }
    }
}
