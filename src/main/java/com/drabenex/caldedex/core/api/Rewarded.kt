/*
 * Gives the app a rewarded ad for one placement by forwarding every call to a
 * FullscreenAdController typed for rewarded adapters. Its lambda builds the network's rewarded
 * adapter, and an onAdapterLoaded hook connects each loaded adapter's reward callback.
 */
package com.drabenex.caldedex.core.api

import android.app.Activity
import com.drabenex.caldedex.core.api.listeners.RewardListener
import com.drabenex.caldedex.core.api.listeners.LoadListener
import com.drabenex.caldedex.core.api.listeners.ShowListener
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.fullscreen.FullscreenAdController
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter

/**
 * The rewarded ad of one placement.
 */
class Rewarded(placementId: String) {

    interface Listener : LoadListener, ShowListener, RewardListener

    private val controller = FullscreenAdController<RewardedAdapter, Listener>(placementId, AdType.REWARDED) { network, params, activity ->
        network.createRewardedAdapter(params, DiContainer.application, activity)
    }.apply {
        // Each adapter the controller hands to this hook gets its own reward callback, which calls
        // onEarnedReward. The domain RewardListener is written out in full because the imported
        // api RewardListener has the same name.
        onAdapterLoaded = { adapter -> adapter.rewardListener = com.drabenex.caldedex.core.domain.rewarded.RewardListener { onEarnedReward() } }
    }

    fun setListener(listener: Listener?) {
        controller.listener = listener
    }

    fun load() = controller.load()

    fun isReady(): Boolean = controller.isReady()

    fun show(activity: Activity) = controller.show(activity)

    fun show(activity: Activity, adSpace: String) = controller.show(activity, adSpace)

    fun destroy() = controller.destroy()
}
