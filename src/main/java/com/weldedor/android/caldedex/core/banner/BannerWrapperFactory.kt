/*
 * Builds a banner for a placement and size, wrapped so that its events reach the shared notifier.
 */
package com.weldedor.android.caldedex.core.banner

import com.drabenex.caldedex.core.api.Banner

class BannerWrapperFactory(private val eventNotifier: BannerEventNotifier) {
    fun create(placementId: String, size: Banner.Size): BannerWrapper =
        BannerWrapper(placementId, eventNotifier, Banner(placementId, size))
}
