/*
 * Loads one placement's banner through an ad provider and keeps the winning ad and its view. load
 * rejects overlapping requests and an uninitialised SDK, then runs the request on a main-thread
 * scope. A success goes to onLoaded, which replaces any previous ad and tracker, wires the click
 * and network-impression callbacks, and starts a tracker; a failure is tracked and reported.
 * destroy cancels pending work and releases the ad, tracker and provider.
 */
package com.drabenex.caldedex.core.api

import android.view.View
import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.LoadError
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.AppVisibilityState
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.banner.BannerViewable
import com.drabenex.caldedex.core.domain.banner.ViewabilityConfiguration
import com.drabenex.caldedex.core.domain.banner.impressiontracking.BannerImpressionListener
import com.drabenex.caldedex.core.domain.banner.impressiontracking.BannerNetworkBasedImpressionTracker
import com.drabenex.caldedex.core.domain.banner.impressiontracking.BannerViewabilityImpressionTracker
import com.drabenex.caldedex.core.domain.banner.impressiontracking.ImpressionTracker
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.tracking.TrackingEvent2
import com.drabenex.caldedex.core.domain.adprovider.adrepository.entities.AdRequest
import com.drabenex.caldedex.core.domain.adprovider.waterfall.AdPlacementResolver
import com.drabenex.caldedex.core.domain.waterfall.entities.result.AdLoadSuccess
import com.drabenex.caldedex.core.domain.waterfall.entities.result.toLoadError
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.utils.DispatcherProvider
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The banner of one placement. The impression is counted once per loaded ad: by the network when
 * it reports impressions itself, otherwise once the view was on screen long enough.
 */
class Banner(private val placementId: String, private val size: Size) {

    enum class Size(val bannerSize: BannerSize) {
        BANNER(BannerSize.Phone),
        LEADERBOARD(BannerSize.Tablet),
        MREC(BannerSize.Mrec),
    }

    interface Listener {
        fun onLoaded(loadResult: LoadResult)

        fun onFailedToLoad(loadError: LoadError)

        fun onImpression(impressionData: ImpressionData)

        fun onClicked()
    }

    var listener: Listener? = null

    /** Goes to the network with the ad's parameters, as the ad space the banner adapters read. */
    var adSpace: String? = null

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later loads can still
     * launch; Dispatchers.Main runs listener calls and view work on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set before the request launches and cleared when it returns or on destroy. While it is true,
     * load returns silently and the listener hears nothing.
     */
    @Volatile private var loading = false
    /**
     * The ad currently held; view and isReady read through it. It is destroyed when replaced or on
     * destroy.
     */
    @Volatile private var loaded: AdLoadSuccess? = null
    /**
     * Created on first use, so constructing a Banner touches no DiContainer provider until load or
     * destroy needs one.
     */
    private val provider by lazy { DiContainer.adProviderFactory.createProvider(AdType.BANNER, placementId) }
    private val AdLoadSuccess.banner: BannerAdapter get() = adapter as BannerAdapter
    /**
     * Tracker of the current ad; null when nothing is loaded or the ad has no view.
     */
    private var tracker: ImpressionTracker? = null

    val view: View? get() = loaded?.banner?.view

    fun isReady(): Boolean = view != null

    fun load() {
        if (loading) return
        // Without an initialised container and a session id, no request is made and the listener
        // is told at once, on the caller's thread.
        if (!DiContainer.isInitialized || DiContainer.coreService.sessionId == null) {
            listener?.onFailedToLoad(LoadError.NotInitialized)
            return
        }
        loading = true
        DiContainer.events.track(TrackingEvent2.LOAD_REQUEST, AdType.BANNER, placementId)
        scope.launch {
            // The lambdas tell the provider how to build, load and destroy banner adapters.
            // adSpace, if set when the adapter is created, is appended to the network parameters
            // under adapter_ad_space. The current activity is passed only as a weak reference.
            // awaitLoad receives a way to set the adapter's load listener together with its load
            // function.
            val result = provider.load(
                AdRequest(
                    placementId,
                    create = { network, params ->
                        network.createBannerAdapter(size.bannerSize, params + listOfNotNull(adSpace?.let { "adapter_ad_space" to it }), DiContainer.application, WeakReference(DiContainer.currentActivity()))
                    },
                    loadAdapter = { (it as BannerAdapter).let { adapter -> AdPlacementResolver.awaitLoad({ adapter.loadListener = it }, adapter::load) } },
                    destroy = { (it as BannerAdapter).destroy() },
                )
            )
            // Cleared before the result is handled, so a listener may start a new load from
            // onLoaded or onFailedToLoad.
            loading = false
            when (result) {
                is Either.Success -> onLoaded(result.value)
                is Either.Error -> {
                    DiContainer.events.track(TrackingEvent2.LOAD_FAILED, AdType.BANNER, placementId)
                    listener?.onFailedToLoad(result.error.toLoadError())
                }
            }
        }
    }

    fun destroy() {
        // cancelChildren stops an in-flight load but leaves the scope itself active, so it can
        // still launch later work.
        scope.coroutineContext.cancelChildren()
        loading = false
        tracker?.finish()
        tracker = null
        loaded?.banner?.destroy()
        loaded = null
        // Runs even if nothing was loaded, which creates the provider when it was never used.
        provider.close(placementId)
        listener = null
    }

    private fun onLoaded(ad: AdLoadSuccess) {
        // Finishing the old tracker and destroying the old adapter first keeps at most one ad and
        // one tracker alive per Banner.
        tracker?.finish()
        loaded?.banner?.destroy()
        loaded = ad
        val instance = ad.instance
        val impression = {
            DiContainer.events.track(TrackingEvent2.IMPRESSION, AdType.BANNER, placementId, instance.id, instance.network, instance.ecpm)
            DiContainer.sessionStats.trackImpression(AdType.BANNER, placementId, instance.network, instance.ecpm)
            listener?.onImpression(ImpressionData(placementId, instance.network, instance.ecpm))
        }
        ad.banner.showListener = object : AdapterShowListener {
            override fun onShowed() = Unit

            override fun onFailedToShow(error: AdapterShowError) = Unit

            override fun onClicked() {
                DiContainer.events.track(TrackingEvent2.CLICK, AdType.BANNER, placementId, instance.id, instance.network, instance.ecpm)
                listener?.onClicked()
            }

            override fun onDismissed() = Unit

            override fun onNetworkImpression(impressionInfo: AdapterImpressionInfo) {
                // Only for a network that reports impressions itself does its signal stop the
                // tracker; for other networks this callback does nothing.
                if (ad.banner.networkImpressionAware) tracker?.stop()
            }
        }
        // A network that reports impressions itself is trusted; the others are measured on screen.
        tracker = ad.banner.view?.let { view ->
            val viewable = BannerViewable(view)
            val uuid = instance.id
            if (ad.banner.networkImpressionAware) {
                BannerNetworkBasedImpressionTracker(scope, viewable, uuid)
            } else {
                BannerViewabilityImpressionTracker(DispatcherProvider(), scope, viewable, ViewabilityConfiguration.DEFAULT, uuid, AppVisibilityState())
            }
        }
        // The impression fires only on the Hidden event, and all other tracker events are ignored.
        // With no view there is no tracker, so no impression is counted for that ad.
        tracker?.start { event ->
            when (event) {
                BannerImpressionListener.Hidden -> impression()
                else -> Unit
            }
        }
        // The LOADED event and onLoaded come after the tracker is set up, so a listener reading
        // view or isReady already sees the new ad.
        DiContainer.events.track(TrackingEvent2.LOADED, AdType.BANNER, placementId, instance.id, instance.network, instance.ecpm)
        listener?.onLoaded(LoadResult(placementId, instance.network, instance.ecpm, ad.info.creativeId))
    }
}
