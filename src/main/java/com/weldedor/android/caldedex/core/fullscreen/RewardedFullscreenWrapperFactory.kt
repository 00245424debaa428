/*
 * Creates a new Rewarded ad for each placement inside a RewardedWrapper from the rewarded package,
 * sharing one notifier of rewarded listeners and passing the auto-loading listener through.
 */
package com.weldedor.android.caldedex.core.fullscreen

import com.drabenex.caldedex.core.api.Rewarded
import com.weldedor.android.caldedex.core.api.RewardedAds
import com.weldedor.android.caldedex.core.fullscreen.rewarded.RewardedWrapper

class RewardedFullscreenWrapperFactory(
    private val eventNotifier: FullscreenEventNotifier<RewardedAds.Listener>,
) : FullscreenWrapperFactory<Rewarded> {
    override fun create(placementId: String, autoLoadingFullscreenListener: AutoLoadingFullscreenListener) =
        RewardedWrapper(placementId, autoLoadingFullscreenListener, eventNotifier, Rewarded(placementId))
}
