/*
 * Creates a new Interstitial ad for each placement, wrapped so its callbacks go to the
 * auto-loading listener and to the shared notifier of interstitial listeners.
 */
package com.weldedor.android.caldedex.core.fullscreen

import com.drabenex.caldedex.core.api.Interstitial
import com.weldedor.android.caldedex.core.api.InterstitialAds

class InterstitialFullscreenWrapperFactory(
    private val eventNotifier: FullscreenEventNotifier<InterstitialAds.Listener>,
) : FullscreenWrapperFactory<Interstitial> {
    override fun create(placementId: String, autoLoadingFullscreenListener: AutoLoadingFullscreenListener) =
        InterstitialWrapper(placementId, autoLoadingFullscreenListener, eventNotifier, Interstitial(placementId))
}
