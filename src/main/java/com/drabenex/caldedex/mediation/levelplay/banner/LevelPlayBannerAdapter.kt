/*
 * Presents a LevelPlay banner view as a BannerAdapter. load checks that the activity is still
 * alive, builds a banner view from the size and load params, attaches a Listener and starts the
 * request. The nested Listener turns LevelPlay callbacks into calls on loadListener and
 * showListener, reading those fields when each callback fires. Each successful load records the
 * adapter in the shared LevelPlayBannerHandler registry under its auction id. destroy removes
 * those entries and releases the view.
 */
package com.drabenex.caldedex.mediation.levelplay.banner

import android.app.Activity
import android.view.View
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.levelplay.LevelPlayLoadParams
import com.drabenex.caldedex.mediation.levelplay.ecpm
import com.drabenex.caldedex.mediation.levelplay.levelPlayCategory
import com.drabenex.caldedex.mediation.levelplay.toExtrasMap
import com.drabenex.caldedex.mediation.levelplay.toLevelPlayAdSize
import com.drabenex.caldedex.mediation.levelplay.aps.LevelPlayMediationAPS
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import java.lang.ref.WeakReference

@Suppress("UnusedPrivateMember")
internal class LevelPlayBannerAdapter(
    private val activityRef: WeakReference<Activity>,
    private val bannerSize: BannerSize,
    private val loadParams: LevelPlayLoadParams
) : BannerAdapter {

    /**
     * The listener keeps a strong reference back to this adapter, so callbacks reach whichever
     * listeners are assigned at the time they fire.
     */
    private val listener = Listener(this)
    override var networkImpressionAware: Boolean = true
    private var bannerAdView: LevelPlayBannerAdView? = null
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null

    /**
     * Stays null until load gets past the activity check, then holds the same object as
     * bannerAdView.
     */
    override var view: View? = null

    override fun destroy() {
        CaldeDexLogger.debug(Category.levelPlayCategory) { "~Banner destroy" }

        // Drop every registry entry that still points to this adapter
        LevelPlayBannerHandler.adapterRegistry.iterator().let { iterator ->
            while (iterator.hasNext()) {
                if (iterator.next().value.get() == this) {
                    // ConcurrentHashMap iterators support remove, so entries can be dropped
                    // mid-scan without a ConcurrentModificationException.
                    iterator.remove()
                }
            }
        }

        // The safe call makes this a no-op when load never created a view or destroy has already
        // run.
        bannerAdView?.destroy()
        bannerAdView = null
    }

    @Suppress("ImplicitNullableNothingType")
    override fun load() {
        CaldeDexLogger.debug(Category.levelPlayCategory) { "~Banner Load" }  // Logs entry into load method

        // The activity is held weakly. If it has been collected, the failure goes to loadListener
        // with "MISSING_ACTIVITY" and no view is created.
        val activity = activityRef.get()
        if (activity == null) {
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    message = "MISSING_ACTIVITY"
                )
            )
            return
        }

        // Inside run, loadParams' properties such as adUnitId, priceFloor, adSpace, apsSlotId and
        // enableAutorefresh are read without qualification.
        loadParams.run {
            val adUnitId = adUnitId
            val config = LevelPlayBannerAdView
                .Config.Builder()
                .setAdSize(bannerSize.toLevelPlayAdSize())
                .apply {
                    // The bid floor and placement name are set only when present. Otherwise the
                    // builder keeps its own defaults.
                    priceFloor?.let {
                        setBidFloor(it)
                    }
                    adSpace?.let {
                        setPlacementName(it)
                    }
                }
                .build()

            // Create banner ad view with configuration
            val bannerView = LevelPlayBannerAdView(
                activity,
                adUnitId,
                config
            )

            // The listener is attached before loadAd so that no load callback can be missed.
            bannerView.setBannerListener(listener)

            apsSlotId.let {
                // The APS network data for the slot is set before this banner's loadAd call.
                LevelPlayMediationAPS.setLevelPlayAPSNetworkDataFor(apsSlotId)
            }

            // Handle auto-refresh settings
            if (!enableAutorefresh) {
                CaldeDexLogger.debug(Category.levelPlayCategory) { "~Banner pauseAutoRefresh" }
                bannerView.pauseAutoRefresh()
            } else {
                CaldeDexLogger.debug(Category.levelPlayCategory) { "~Banner resumeAutoRefresh" }
                bannerView.resumeAutoRefresh()
            }

            // Both fields point at the view before loadAd, so they are already in place when the
            // load callbacks read the adapter.
            bannerAdView = bannerView
            view = bannerView
            bannerView.loadAd()
        }
    }

    private class Listener(private val adapter: LevelPlayBannerAdapter) : LevelPlayBannerAdViewListener {

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.info(Category.levelPlayCategory) { adInfo.loadedMessage() }

            // The auction id becomes the registry key. A repeated id overwrites the entry that was
            // there.
            val adSpaceId = adInfo.getAuctionId()
            LevelPlayBannerHandler.adapterRegistry[adSpaceId] = WeakReference(adapter)

            // extras carry the eCPM, and expiration is null, so no expiry is passed to the load
            // listener.
            adapter.loadListener?.onLoaded(
                AdapterLoadInfo(
                    networkName = adInfo.getAdNetwork(),
                    extras = adInfo.ecpm.toExtrasMap(),
                    expiration = null
                )
            )
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            CaldeDexLogger.info(Category.levelPlayCategory) { error.loadFailedMessage() }
            adapter.loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    code = error.getErrorCode(),
                    message = error.getErrorMessage()
                )
            )
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { adInfo.displayedMessage() }
        }

        override fun onAdDisplayFailed(
            adInfo: LevelPlayAdInfo,
            error: LevelPlayAdError
        ) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { "~Banner onAdDisplayFailed: error=$error, adInfo=$adInfo" }
            // A display failure reaches the caller as a show failure carrying LevelPlay's error
            // code and message.
            adapter.showListener?.onFailedToShow(
                AdapterShowError.ShowFailed(
                    code = error.getErrorCode(),
                    message = error.getErrorMessage()
                )
            )
        }

        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { adInfo.clickedMessage() }
            // Clicks are forwarded. Leaving the application below is only logged.
            adapter.showListener?.onClicked()
        }

        override fun onAdLeftApplication(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { adInfo.leftApplicationMessage() }
        }

        override fun onAdCollapsed(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { adInfo.collapsedMessage() }
            // Collapse maps to onDismissed and expand to onShowed. onAdDisplayed only logs, so
            // show-side callbacks track expand and collapse.
            adapter.showListener?.onDismissed()
        }

        override fun onAdExpanded(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { adInfo.expandedMessage() }
            adapter.showListener?.onShowed()
        }

        /**
         * These build the log text for each callback: the "~Banner" prefix, the callback name and
         * the object's string form.
         */
        private companion object {
            fun LevelPlayAdInfo.expandedMessage(): String {
                return "~Banner onAdExpanded: $this"
            }

            fun LevelPlayAdInfo.clickedMessage(): String {
                return "~Banner onAdClicked: $this"
            }

            fun LevelPlayAdInfo.collapsedMessage(): String {
                return "~Banner onAdCollapsed: $this"
            }

            fun LevelPlayAdInfo.loadedMessage(): String {
                return "~Banner onAdLoaded: $this"
            }

            fun LevelPlayAdError.loadFailedMessage(): String {
                return "~Banner onAdLoadFailed: $this"
            }

            fun LevelPlayAdInfo.leftApplicationMessage(): String {
                return "~Banner onAdLeftApplication: $this"
            }

            fun LevelPlayAdInfo.displayedMessage(): String {
                return "~Banner onAdDisplayed: $this"
            }
        }
    }
}
