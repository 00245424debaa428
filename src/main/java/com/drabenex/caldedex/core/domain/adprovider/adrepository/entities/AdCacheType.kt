/*
 * Makes the ad cache type simply the ad type. adType returns it unchanged.
 */
package com.drabenex.caldedex.core.domain.adprovider.adrepository.entities

import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType

typealias AdCacheType = AdType

val AdCacheType.adType: AdType get() = this
