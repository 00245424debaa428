package com.weldedor.android.caldedex.core.fullscreen

import com.drabenex.caldedex.core.api.AppOpen
import com.drabenex.caldedex.core.api.Interstitial
import com.drabenex.caldedex.core.api.Rewarded
import com.weldedor.android.caldedex.core.api.AppOpenAds
import com.weldedor.android.caldedex.core.api.InterstitialAds
import com.weldedor.android.caldedex.core.api.RewardedAds
import com.weldedor.android.caldedex.core.fullscreen.rewarded.RewardedWrapper

class InterstitialFullscreenWrapperFactory(
    private val eventNotifier: FullscreenEventNotifier<InterstitialAds.Listener>,
) : FullscreenWrapperFactory<Interstitial> {
    override fun create(placementId: String, autoLoadingFullscreenListener: AutoLoadingFullscreenListener) =
        InterstitialWrapper(placementId, autoLoadingFullscreenListener, eventNotifier, Interstitial(placementId))
}

class RewardedFullscreenWrapperFactory(
    private val eventNotifier: FullscreenEventNotifier<RewardedAds.Listener>,
) : FullscreenWrapperFactory<Rewarded> {
    override fun create(placementId: String, autoLoadingFullscreenListener: AutoLoadingFullscreenListener) =
        RewardedWrapper(placementId, autoLoadingFullscreenListener, eventNotifier, Rewarded(placementId))
}

class AppOpenFullscreenWrapperFactory(
    private val eventNotifier: FullscreenEventNotifier<AppOpenAds.Listener>,
) : FullscreenWrapperFactory<AppOpen> {
    override fun create(placementId: String, autoLoadingFullscreenListener: AutoLoadingFullscreenListener) =
        AppOpenWrapper(placementId, autoLoadingFullscreenListener, eventNotifier, AppOpen(placementId))
}
