/*
 * Networks that bid from the device build one BidderAdapter per ad format, each from the bid slot
 * to request and the user's consent.
 */
package com.drabenex.caldedex.core.domain.prebid.adapters

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.caldedex.core.domain.prebid.entities.BidderConfiguration

/**
 * A network that bids from the device, per ad format.
 */
interface ClientBidderNetwork {
    /**
     * Only banners also take a size, carried in BannerBidderConfiguration; interstitial and video
     * share BidderConfiguration.
     */
    suspend fun createBannerBidderAdapter(configuration: BannerBidderConfiguration): Either<AdapterLoadError, BidderAdapter>

    suspend fun createInterstitialBidderAdapter(configuration: BidderConfiguration): Either<AdapterLoadError, BidderAdapter>

    suspend fun createVideoBidderAdapter(configuration: BidderConfiguration): Either<AdapterLoadError, BidderAdapter>
}
