/*
 * Requests a BidMachine rewarded bid for one slot and returns the outcome as an Either. It applies
 * consent and sets the slot's bidID as the placement id. It then sends the request through
 * wrapCallback, with a StackVideoLoadAdListener that resumes the continuation with a bid or an
 * error.
 */
package com.drabenex.caldedex.mediation.stack.adapter.bidder

import android.content.Context
import com.drabenex.caldedex.core.domain.consent.ConsentConfiguration
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.stack.utils.Stack
import io.bidmachine.rewarded.RewardedRequest
import kotlin.coroutines.coroutineContext

internal class StackVideoBidderAdapter(
    val bidSlot: BidSlot,
    val context: Context,
    val consentConfiguration: ConsentConfiguration,
) : BidderAdapter {

    override suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse> {
        // Consent is applied before the request is built, so the request goes out under it.
        Stack.applyConsent(consentConfiguration)

        // This request is keyed only by a placement id taken from bidSlot.bidID, and it sets no
        // size or content type.
        val builder = RewardedRequest.Builder()
            .setPlacementId(bidSlot.bidID)

        return wrapCallback(coroutineContext) { dispatch ->
            builder.setListener(StackVideoLoadAdListener(dispatch, this@StackVideoBidderAdapter))
                .build()
                .request(context)
        }
    }
}
