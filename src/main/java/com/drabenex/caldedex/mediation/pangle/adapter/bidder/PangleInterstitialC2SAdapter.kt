/*
 * Asks the Pangle SDK for interstitial bid request info and suspends until the SDK answers.
 * PangleInterstitialC2SLoadListener resumes the call with either an error or a response that holds
 * the loaded ad.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.wrapCallback
import kotlin.coroutines.coroutineContext

internal class PangleInterstitialC2SAdapter(
    val bidSlot: BidSlot
) : BidderAdapter {

    /**
     * The request is a default PAGInterstitialRequest with no size or other options. The listener
     * gets this adapter so it can read bidSlot.bidType when a bid arrives.
     */
    override suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse> =
        wrapCallback(coroutineContext) {
            PAGInterstitialAd.loadC2SBidRequestInfo(
                PAGInterstitialRequest(),
                PangleInterstitialC2SLoadListener(it, this@PangleInterstitialC2SAdapter)
            )
        }

    companion object
}
