/*
 * Fans each placement event out to every registered listener of one format. The copy-on-write set
 * lets listeners be added or removed, even from a callback, while a dispatch iterates over a
 * snapshot; a listener added twice is kept once. The extension adds the reward event for rewarded
 * listeners only.
 */
package com.weldedor.android.caldedex.core.fullscreen

import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.ShowError
import com.weldedor.android.caldedex.core.api.FullscreenListener
import com.weldedor.android.caldedex.core.api.RewardedAds
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Passes every placement's events to the listeners of one ad format.
 */
class FullscreenEventNotifier<L : FullscreenListener> {

    /**
     * Internal so that the reward extension, declared outside the class, can reach it.
     */
    internal val listeners = CopyOnWriteArraySet<L>()

    fun addListener(listener: L) {
        listeners.add(listener)
    }

    fun removeListener(listener: L) {
        listeners.remove(listener)
    }

    fun onLoaded(placementId: String, loadResult: LoadResult) = listeners.forEach { it.onLoaded(placementId, loadResult) }

    fun onShowed(placementId: String) = listeners.forEach { it.onShowed(placementId) }

    fun onImpression(placementId: String, impressionData: ImpressionData) =
        listeners.forEach { it.onImpression(placementId, impressionData) }

    fun onClicked(placementId: String) = listeners.forEach { it.onClicked(placementId) }

    fun onFailedToShow(placementId: String, showError: ShowError) =
        listeners.forEach { it.onFailedToShow(placementId, showError) }

    fun onDismissed(placementId: String) = listeners.forEach { it.onDismissed(placementId) }
}

fun FullscreenEventNotifier<RewardedAds.Listener>.onEarnedReward(placementId: String) =
    listeners.forEach { it.onEarnedReward(placementId) }
