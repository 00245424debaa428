/*
 * The input of createBannerBidderAdapter: the bid slot to request, the banner size to fill and the
 * user's consent.
 */
package com.drabenex.caldedex.core.domain.prebid.entities

import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.consent.ConsentConfiguration
import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot

data class BannerBidderConfiguration(val bidSlot: BidSlot, val bannerSize: BannerSize, val consent: ConsentConfiguration)
