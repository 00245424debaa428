/*
 * Wraps an InMobi banner so the mediation core can load it, show it in its own layout and hear how
 * it went. load builds a new InMobiBanner for the placement id and size, attaches the shared
 * bannerListener, exposes the banner as view and starts the request; destroy releases the SDK
 * banner and clears view. The listener turns InMobi callbacks into calls on loadListener and
 * showListener, and the other callbacks are only logged. Both listeners are read when each event
 * arrives, so an event that comes while one is null is dropped.
 */
package com.drabenex.caldedex.mediation.inmobi

import android.app.Application
import android.view.View

import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.inmobi.utils.loggerCategory
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

class InMobiBannerAdapter(
    private val applicationContext: Application,
    private val inMobiLoadParams: InMobiLoadParams,
    private val bannerSize: BannerSize,
) : BannerAdapter {
    /**
     * Kept so destroy can reach the SDK object created by the latest load.
     */
    private var banner: InMobiBanner? = null
    override var showListener: AdapterShowListener? = null
    override var loadListener: LoadableListener? = null
    /**
     * Set to true; onAdImpression below passes InMobi's own impression callback on through
     * showListener.
     */
    override var networkImpressionAware = true
    /**
     * After load this is the same object as banner, so the caller adds the InMobi banner itself to
     * its view hierarchy.
     */
    override var view: View? = null

    override fun destroy() {
        CaldeDexLogger.debug(Category.loggerCategory) { "onDestroy" }
        // Safe call, so destroy before any load touches no SDK object.
        banner?.destroy()
        view = null
    }

    override fun load() {
        CaldeDexLogger.debug(Category.loggerCategory) { "onLoad" }
        val placementId = inMobiLoadParams.placementId
        // Size and listener are set before load is called, so every event from this request
        // reaches bannerListener.
        banner = InMobiBanner(applicationContext, placementId).apply {
            setBannerSize(bannerSize.width, bannerSize.height)
            setListener(bannerListener)
        }
        view = banner
        banner?.load()
    }

    /**
     * Although it is declared below load, this property is initialised when the adapter is
     * constructed, so it is never null by the time load attaches it.
     */
    private val bannerListener = object : BannerAdEventListener() {
        override fun onAdFetchSuccessful(banner: InMobiBanner, info: AdMetaInfo) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdFetchSuccessful placementId:${inMobiLoadParams.placementId}" }
        }

        override fun onAdFetchFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdFetchFailed placementId:${inMobiLoadParams.placementId}" }
        }

        // Only a completed load reaches loadListener; a successful fetch is just logged.
        override fun onAdLoadSucceeded(banner: InMobiBanner, info: AdMetaInfo) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdLoaded placementId:${inMobiLoadParams.placementId}" }
            loadListener?.onLoaded()
        }

        // The numeric status code is passed on as a string adapterCode, so a code of 5 becomes
        // "5".
        override fun onAdLoadFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {
            CaldeDexLogger.warning(Category.loggerCategory) { "onFailedToLoad placementId ${inMobiLoadParams.placementId}: with code ${status.statusCode} -> ${status.message}" }
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    adapterCode = status.statusCode.toString(),
                    message = status.message
                )
            )
        }

        override fun onAdClicked(banner: InMobiBanner, params: MutableMap<Any, Any>?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdClicked placementId:${inMobiLoadParams.placementId}" }
            // Clicks go to showListener; onUserLeftApplication, which may follow a click, is only
            // logged.
            showListener?.onClicked()
        }

        override fun onAdDisplayed(banner: InMobiBanner) {
            // Display maps to onShowed, while the separate impression callback below maps to
            // onNetworkImpression.
            showListener?.onShowed()
        }

        // Dismissal, leaving the app, rewards and request payload events have no core counterpart
        // here and are only logged.
        override fun onAdDismissed(banner: InMobiBanner) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdDismissed placementId:${inMobiLoadParams.placementId}" }
        }

        override fun onAdImpression(banner: InMobiBanner) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onImpressionRecorded placementId:${inMobiLoadParams.placementId}" }
            showListener?.onNetworkImpression()
        }

        override fun onUserLeftApplication(banner: InMobiBanner) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onUserLeftApplication placementId:${inMobiLoadParams.placementId}" }
        }

        override fun onRewardsUnlocked(banner: InMobiBanner, rewards: MutableMap<Any, Any>?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onRewardsUnlocked placementId:${inMobiLoadParams.placementId}" }
        }

        override fun onRequestPayloadCreated(payload: ByteArray?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onRequestPayloadCreated placementId:${inMobiLoadParams.placementId}" }
        }

        override fun onRequestPayloadCreationFailed(status: InMobiAdRequestStatus) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onRequestPayloadCreationFailed placementId:${inMobiLoadParams.placementId}" }
        }
    }
}
