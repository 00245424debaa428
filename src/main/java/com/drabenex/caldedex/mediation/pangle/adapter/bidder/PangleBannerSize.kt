package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.drabenex.caldedex.core.domain.banner.BannerSize

/**
 * The banner format as Pangle's size, in dp, as the mediation banner requests it.
 */
internal fun BannerSize.toPangleBannerSize(): PAGBannerSize = PAGBannerSize(width, height)
