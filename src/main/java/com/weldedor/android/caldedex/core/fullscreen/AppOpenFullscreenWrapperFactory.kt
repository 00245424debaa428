/*
 * Builds a new AppOpen ad for each placement, wrapped so its callbacks reach the auto-loading
 * listener and the app-open notifier that every created wrapper shares.
 */
package com.weldedor.android.caldedex.core.fullscreen

import com.drabenex.caldedex.core.api.AppOpen
import com.weldedor.android.caldedex.core.api.AppOpenAds

class AppOpenFullscreenWrapperFactory(
    private val eventNotifier: FullscreenEventNotifier<AppOpenAds.Listener>,
) : FullscreenWrapperFactory<AppOpen> {
    override fun create(placementId: String, autoLoadingFullscreenListener: AutoLoadingFullscreenListener) =
        AppOpenWrapper(placementId, autoLoadingFullscreenListener, eventNotifier, AppOpen(placementId))
}
