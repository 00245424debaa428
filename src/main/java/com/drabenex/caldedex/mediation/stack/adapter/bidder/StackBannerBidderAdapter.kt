/*
 * Requests a BidMachine banner bid for one slot and returns the outcome as an Either. getBids
 * applies consent, maps the domain BannerSize to a BidMachine size, then builds and sends the
 * request inside wrapCallback. The continuation that wrapCallback provides goes to a
 * StackBannerLoadAdListener, which resumes it with either a priced bid or a load error.
 */
package com.drabenex.caldedex.mediation.stack.adapter.bidder

import android.content.Context
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.consent.ConsentConfiguration
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.caldedex.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.caldedex.core.utils.wrapCallback
import com.drabenex.caldedex.mediation.stack.utils.Stack
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerSize as BMBannerSize
import kotlin.coroutines.coroutineContext

internal class StackBannerBidderAdapter(
    private val bannerSize: BannerSize,
    val bidSlot: BidSlot,
    val context: Context,
    val consentConfiguration: ConsentConfiguration,
) : BidderAdapter {

    override suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse> {
        // Consent is applied before the request is built, so the request sent below goes out under
        // the current consent settings.
        Stack.applyConsent(consentConfiguration)

        // Only Phone, Tablet and Mrec have their own mapping; any other BannerSize value falls
        // back to a 320x50 request.
        val builder = BannerRequest.Builder()
            .setSize(
                when (bannerSize) {
                    BannerSize.Phone -> BMBannerSize.Size_320x50
                    BannerSize.Tablet -> BMBannerSize.Size_728x90
                    BannerSize.Mrec -> BMBannerSize.Size_300x250
                    else -> BMBannerSize.Size_320x50
                }
            )

        // The listener gets this adapter so it can read bidSlot for the response's bid type and
        // for its log text.
        return wrapCallback(coroutineContext) { dispatch ->
            builder.setListener(StackBannerLoadAdListener(dispatch, this@StackBannerBidderAdapter))
                .build()
                .request(context)
        }
    }
}
