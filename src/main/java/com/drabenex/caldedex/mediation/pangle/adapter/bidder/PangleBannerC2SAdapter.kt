/*
 * Asks the Pangle SDK for banner bid request info and suspends until the SDK answers. getBids
 * builds a banner request from the domain BannerSize and passes it to the SDK loader together with
 * a PangleBannerC2SLoadListener. That listener later resumes the suspended call with either a load
 * error or a bid response.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.wrapCallback
import kotlin.coroutines.coroutineContext

internal class PangleBannerC2SAdapter(
    private val bannerSize: BannerSize,
    val bidSlot: BidSlot,
) : BidderAdapter {

    /**
     * The result is whatever the listener passes to resume: an error from onError, or a response
     * carrying the loaded ad from onAdLoaded.
     */
    override suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse> =
        wrapCallback(coroutineContext) {
            // The domain size is converted to the SDK's own size type before the request is built.
            val request = PAGBannerRequest(bannerSize.toPangleBannerSize())
            // Inside wrapCallback, it is the continuation the listener resumes.
            val listener = PangleBannerC2SLoadListener(it, this@PangleBannerC2SAdapter)
            PAGBannerAd.loadC2SBidRequestInfo(request, listener)
        }

    companion object
}
