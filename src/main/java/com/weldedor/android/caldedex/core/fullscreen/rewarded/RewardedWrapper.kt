/*
 * Adapts a Rewarded ad to FullscreenWrapper by installing one listener on it at construction and
 * delegating show, destroy, isReady and load to the ad. Load results, show failures and dismissals
 * go to the auto-loading listener; the notifier receives most events tagged with the placement id.
 * Load failures reach only the auto-loading listener, while showed, impression, click and reward
 * events reach only the notifier. Where both are told, the auto-loading listener is called first.
 */
package com.weldedor.android.caldedex.core.fullscreen.rewarded

import android.app.Activity
import com.drabenex.caldedex.core.api.Rewarded
import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.LoadError
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.ShowError
import com.weldedor.android.caldedex.core.api.RewardedAds
import com.weldedor.android.caldedex.core.fullscreen.AutoLoadingFullscreenListener
import com.weldedor.android.caldedex.core.fullscreen.FullscreenEventNotifier
import com.weldedor.android.caldedex.core.fullscreen.FullscreenWrapper
import com.weldedor.android.caldedex.core.fullscreen.onEarnedReward

/**
 * Wraps a [Rewarded] ad and forwards its callbacks to the auto-loading listener
 * and to the event notifier of the given placement.
 */
class RewardedWrapper internal constructor(
    placementId: String,
    autoLoadingFullscreenListener: AutoLoadingFullscreenListener,
    eventNotifier: FullscreenEventNotifier<RewardedAds.Listener>,
    override val ad: Rewarded
) : FullscreenWrapper<Rewarded> {

    /**
     * The listener is set in init, so it is in place before load can be called through this
     * wrapper.
     */
    init {
        ad.setListener(object : Rewarded.Listener {
            override fun onLoaded(loadResult: LoadResult) {
                autoLoadingFullscreenListener.onLoaded(loadResult)
                eventNotifier.onLoaded(placementId, loadResult)
            }

            // The error and any partial load result are dropped, and the event notifier is not
            // told of the failure.
            override fun onFailedToLoad(loadError: LoadError, loadResult: LoadResult?) {
                autoLoadingFullscreenListener.onFailedToLoad()
            }

            override fun onShowed() {
                eventNotifier.onShowed(placementId)
            }

            override fun onImpression(impressionData: ImpressionData) {
                eventNotifier.onImpression(placementId, impressionData)
            }

            override fun onClicked() {
                eventNotifier.onClicked(placementId)
            }

            // The show error reaches the notifier only; the auto-loading listener is called
            // without it.
            override fun onFailedToShow(showError: ShowError) {
                autoLoadingFullscreenListener.onFailedToShow()
                eventNotifier.onFailedToShow(placementId, showError)
            }

            override fun onEarnedReward() {
                eventNotifier.onEarnedReward(placementId)
            }

            override fun onDismissed() {
                autoLoadingFullscreenListener.onDismissed()
                eventNotifier.onDismissed(placementId)
            }
        })
    }

    /**
     * A null ad space selects the one-argument show overload, so no placeholder value is sent to
     * the ad.
     */
    override fun show(activity: Activity, adSpace: String?) {
        if (adSpace != null) {
            ad.show(activity, adSpace)
        } else {
            ad.show(activity)
        }
    }

    /**
     * Lifecycle calls go straight to the wrapped ad with no extra state kept here.
     */
    override fun destroy() = ad.destroy()

    override fun isReady(): Boolean = ad.isReady()

    override fun load() = ad.load()
}
