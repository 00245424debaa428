/*
 * Requests a client-side bid for a rewarded slot. getBids starts the SDK's C2S bid-request load
 * and hands the continuation from wrapCallback to PangleRewardedC2SAdapterLoadListener, whose
 * resume call becomes the bid result. The adapter passes itself along so the listener can read
 * bidSlot.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.wrapCallback
import kotlin.coroutines.coroutineContext

class PangleRewardedC2SAdapter(
    val bidSlot: BidSlot
) : BidderAdapter {

    /**
     * A fresh, empty PAGRewardedRequest is built on every call, and nothing from bidSlot goes into
     * the request itself.
     */
    override suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse> = wrapCallback(coroutineContext) { continuation ->
        PAGRewardedAd.loadC2SBidRequestInfo(
            PAGRewardedRequest(),
            PangleRewardedC2SAdapterLoadListener(continuation, this)
        )
    }

    companion object {
        internal const val DEFAULT_FLAGS = 0x0
    }
}
