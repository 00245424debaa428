/*
 * Drives one placement's fullscreen ad through load, show and release. load has the placement's
 * provider run the waterfall, using callbacks that build adapters through create, await their
 * loads and destroy them. The winning AdLoadSuccess is kept in loaded, and a show listener on its
 * adapter turns adapter events into tracked events, session stats and public callbacks. Dismissal
 * or a show failure releases the ad, which lets the next load run.
 */
package com.drabenex.caldedex.core.domain.fullscreen

import android.app.Activity
import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.LoadError
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.api.entities.ShowError
import com.drabenex.caldedex.core.api.listeners.LoadListener
import com.drabenex.caldedex.core.api.listeners.RewardListener
import com.drabenex.caldedex.core.api.listeners.ShowListener
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.mediation.MediationNetwork
import com.drabenex.caldedex.core.domain.mediation.adapters.FullscreenAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.tracking.TrackingEvent2
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdRequest
import com.drabenex.caldedex.core.domain.adprovider.waterfall.AdPlacementResolver
import com.drabenex.caldedex.core.domain.waterfall.entities.result.AdLoadSuccess
import com.drabenex.caldedex.core.domain.waterfall.entities.result.WaterfallFailure
import com.drabenex.caldedex.core.domain.waterfall.entities.result.toLoadError
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads and shows the fullscreen ad of one placement: the waterfall picks the adapter, this keeps
 * it until it is shown and turns its callbacks into the public listener's.
 */
internal class FullscreenAdController<A : FullscreenAdapter, L>(
    private val placementId: String,
    private val adType: AdType,
    private val create: suspend (MediationNetwork, Map<String, Any?>, WeakReference<Activity>) -> Either<AdapterLoadError, A>,
) where L : LoadListener, L : ShowListener {

    /**
     * If L also implements RewardListener, onEarnedReward reaches it. After destroy sets this to
     * null, no callbacks are delivered.
     */
    var listener: L? = null

    /** Called on each adapter the waterfall loaded, before it is shown (the rewarded ad sets its reward listener). */
    var onAdapterLoaded: (A) -> Unit = {}

    /**
     * The load coroutine and its callbacks run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * True while a waterfall runs; show reports Loading during that time.
     */
    @Volatile private var loading = false
    /**
     * Stays set while the ad is on screen, so load() does nothing until release clears it.
     */
    @Volatile private var loaded: AdLoadSuccess? = null
    /**
     * The ad handed to show; a later show() that finds it not ready does not release it.
     */
    @Volatile private var showing: AdLoadSuccess? = null
    private val provider by lazy { DiContainer.adProviderFactory.createProvider(adType, placementId) }

    /**
     * The cast relies on the adapter having been built by this controller's create, which yields
     * A.
     */
    @Suppress("UNCHECKED_CAST")
    private val AdLoadSuccess.ad: A get() = adapter as A

    /**
     * Does nothing while loading or while an ad is kept. Without an initialised SDK and an open
     * session, it fails at once with NotInitialized and no load result.
     */
    fun load() {
        if (loading || loaded != null) return
        if (!DiContainer.isInitialized || DiContainer.coreService.sessionId == null) {
            listener?.onFailedToLoad(LoadError.NotInitialized, null)
            return
        }
        loading = true
        DiContainer.events.track(TrackingEvent2.LOAD_REQUEST, adType, placementId)
        scope.launch {
            // create weakly holds the activity that is current when the adapter is built.
            // loadAdapter passes the adapter's loadListener setter and its load call to
            // AdPlacementResolver.awaitLoad.
            val result = provider.load(
                AdRequest(
                    placementId,
                    create = { network, params -> create(network, params, WeakReference(DiContainer.currentActivity())) },
                    loadAdapter = { (it as A).let { adapter -> AdPlacementResolver.awaitLoad({ adapter.loadListener = it }, adapter::load) } },
                    destroy = { (it as A).destroy() },
                )
            )
            loading = false
            when (result) {
                is Either.Success -> {
                    val ad = result.value
                    loaded = ad
                    // Runs before onLoaded, so a reward hook is set before the app can call show.
                    onAdapterLoaded(ad.ad)
                    // Listened to from the load on: a network reports an ad that expired before its show as
                    // a show failure (Stack's adapters do), which drops it so that the placement loads again.
                    ad.ad.showListener = showListener(ad)
                    DiContainer.events.track(TrackingEvent2.LOADED, adType, placementId, ad.instance.id, ad.instance.network, ad.instance.ecpm)
                    listener?.onLoaded(LoadResult(placementId, ad.instance.network, ad.instance.ecpm, ad.info.creativeId))
                }
                is Either.Error -> {
                    CaldeDexLogger.info(category) { "Load failed for $placementId: ${result.error}" }
                    DiContainer.events.track(TrackingEvent2.LOAD_FAILED, adType, placementId)
                    // Only a NoFill carries a load result; other errors pass null.
                    listener?.onFailedToLoad(result.error.toLoadError(), (result.error as? WaterfallFailure.NoFill)?.loadResult)
                }
            }
        }
    }

    fun isReady(): Boolean = loaded?.ad?.isReady() == true

    /**
     * For example, an ad that was loaded but not shown and has since become not ready is released
     * and reported as NotRequested, so the next load() can start.
     */
    fun show(activity: Activity, adSpace: String? = null) {
        val ad = loaded
        if (ad == null || !ad.ad.isReady()) {
            // An expired ad is dropped so that the placement loads again; one on screen is kept.
            if (ad != null && ad !== showing) release(ad)
            listener?.onFailedToShow(if (loading) ShowError.Loading else ShowError.NotRequested)
            return
        }
        showing = ad
        ad.ad.show(activity, adSpace)
    }

    /** Reports the reward of the shown ad. */
    fun onEarnedReward() {
        DiContainer.events.track(TrackingEvent2.REWARD, adType, placementId)
        (listener as? RewardListener)?.onEarnedReward()
    }

    /**
     * Releases only an ad that is still kept, then closes the placement's provider.
     */
    fun destroy() {
        loaded?.let { release(it) }
        provider.close(placementId)
        listener = null
    }

    /**
     * Captures its own ad, so release targets that ad even after loaded holds another.
     */
    private fun showListener(ad: AdLoadSuccess): AdapterShowListener {
        val instance = ad.instance
        // Set by onShowed and used for the close duration: an ad shown at 10000 ms and dismissed
        // at 40000 ms stayed 30000 ms.
        var shownAt = 0L
        return object : AdapterShowListener {
            /**
             * The show counts as the impression: SHOW and IMPRESSION are tracked, and onShowed and
             * onImpression are both reported here.
             */
            override fun onShowed() {
                shownAt = System.currentTimeMillis()
                DiContainer.events.track(TrackingEvent2.SHOW, adType, placementId, instance.id, instance.network, instance.ecpm)
                listener?.onShowed()
                DiContainer.events.track(TrackingEvent2.IMPRESSION, adType, placementId, instance.id, instance.network, instance.ecpm)
                DiContainer.sessionStats.trackImpression(adType, placementId, instance.network, instance.ecpm)
                listener?.onImpression(ImpressionData(placementId, instance.network, instance.ecpm))
            }

            override fun onFailedToShow(error: AdapterShowError) {
                release(ad)
                listener?.onFailedToShow(ShowError.Failed(error.toString()))
            }

            override fun onClicked() {
                DiContainer.events.track(TrackingEvent2.CLICK, adType, placementId, instance.id, instance.network, instance.ecpm)
                listener?.onClicked()
            }

            override fun onDismissed() {
                DiContainer.events.track(TrackingEvent2.DISMISS, adType, placementId, instance.id, instance.network, instance.ecpm)
                DiContainer.sessionStats.trackClose(adType, System.currentTimeMillis() - shownAt)
                // Released before onDismissed, so a load() called from the app's dismiss handler
                // is not skipped.
                release(ad)
                listener?.onDismissed()
            }

            /**
             * Network-reported impressions are ignored because onShowed already counted one.
             */
            override fun onNetworkImpression(impressionInfo: AdapterImpressionInfo) = Unit
        }
    }

    /**
     * The identity checks clear a field only if it still holds this ad, so a newer ad is left
     * alone; the adapter is destroyed in every case.
     */
    private fun release(ad: AdLoadSuccess) {
        if (loaded === ad) loaded = null
        if (showing === ad) showing = null
        ad.ad.destroy()
    }

    private companion object {
        val category = Category("FULLSCREEN")
    }
}
