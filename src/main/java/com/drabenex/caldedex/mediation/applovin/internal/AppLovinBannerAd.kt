/*
 * Wraps a MAX banner view so the core can load it and embed its View. initAdView must run first.
 * It picks the ad format from BannerSize, registers the listener, applies the retry and refresh
 * extras, publishes the view and starts loading. When refreshControlled is set, the BannerView
 * subclass reports attach, detach and visibility changes back to its owner, which starts or stops
 * auto-refresh. Load outcomes go to BannerLoadCallback, and clicks, display failures and revenue
 * go to showListener.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.banner.Embeddable
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.adapters.Loadable
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.applovin.CaldeDexMaxPostbidMediationNetwork

internal class AppLovinBannerAd(
    val adUnitId: String,
    private val placement: String?,
    private val bannerSize: BannerSize,
    private val category: Category,
    private val localExtraParams: Map<String, Any?>,
    private val autoRefreshEnabled: Boolean,
    private val refreshControlled: Boolean,
    private val disableAutoRetries: Boolean,
) : Loadable,
    Embeddable {
    /**
     * Stays null until initAdView, so load and destroy do nothing before then.
     */
    private var adView: BannerView? = null
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    override var view: View? = null
    /**
     * Set by initAdView and read by BannerAdListener to report load results.
     */
    private var loadCallback: BannerLoadCallback? = null

    override var networkImpressionAware: Boolean = true

    fun describeBid(): String = "bid id:  $adUnitId ad type: Banner"

    /**
     * The callback is stored first, and load runs last, after the listener, extras and refresh
     * settings are already on the view.
     */
    fun initAdView(listener: BannerLoadCallback) {
        loadCallback = listener
        // For example, Tablet maps to LEADER and Mrec to MREC, while Phone and any other size fall
        // back to BANNER.
        val adFormat: MaxAdFormat =
            when (bannerSize) {
                BannerSize.Mrec -> MaxAdFormat.MREC
                BannerSize.Tablet -> MaxAdFormat.LEADER
                BannerSize.Phone -> MaxAdFormat.BANNER
                else -> MaxAdFormat.BANNER
            }
        // A single BannerAdListener handles both ad and revenue callbacks. The placement is set
        // only when it is non-null.
        adView =
            BannerView(adUnitId, adFormat).apply {
                val listener = BannerAdListener()
                setListener(listener)
                setRevenueListener(listener)
                placement?.let { setPlacement(it) }
            }
        // The extra that disables automatic retries is added only when the flag is set.
        if (disableAutoRetries) {
            CaldeDexLogger.debug(category) { "${describeBid()} disable auto retries" }
            adView?.setExtraParameter("disable_auto_retries", "true")
        }
        // There are three cases. With refreshControlled, refresh is stopped now and later started
        // by the view's attach and visibility hooks. Without it but with auto-refresh disabled,
        // refresh is stopped here and never restarted. Otherwise the SDK's default refresh is left
        // as it is. Both stop cases also set the extra that allows refresh to pause immediately.
        adView?.apply {
            if (refreshControlled) {
                setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                setAutoRefresh(false)
            } else if (!autoRefreshEnabled) {
                setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                CaldeDexLogger.debug(category) { "${this@AppLovinBannerAd.describeBid()} stopAutoRefresh" }
                adView?.stopAutoRefresh()
            }
            // Linking the owner lets BannerView's lifecycle hooks reach setAutoRefresh.
            owner = this@AppLovinBannerAd
        }
        // The embeddable view is the same MaxAdView instance that is loaded and destroyed.
        view = adView
        load()
    }

    /**
     * Does nothing unless refreshControlled is set. Starting also requires autoRefreshEnabled, but
     * stopping does not. For example, with refreshControlled true and autoRefreshEnabled false, a
     * call with true matches neither branch, so refresh stays stopped.
     */
    private fun setAutoRefresh(enabled: Boolean) {
        if (refreshControlled) {
            if (autoRefreshEnabled && enabled) {
                CaldeDexLogger.debug(category) { "${describeBid()} startAutoRefresh" }
                adView?.startAutoRefresh()
            } else if (!enabled) {
                CaldeDexLogger.debug(category) { "${describeBid()} stopAutoRefresh" }
                adView?.stopAutoRefresh()
            }
        }
    }

    override fun load() {
        // Local extras are copied onto the view on each call, before loadAd.
        localExtraParams.forEach { (key: String, value: Any?) -> adView?.setLocalExtraParameter(key, value) }
        adView?.loadAd()
    }

    override fun destroy() {
        // Destruction is gated by a network-wide flag; when it is off, the view is not destroyed.
        if (CaldeDexMaxPostbidMediationNetwork.destroyBanners) {
            CaldeDexLogger.debug(category) { "${this@AppLovinBannerAd.describeBid()} destroy" }
            adView?.destroy()
        }
    }

    inner class BannerAdListener : MaxAdViewAdListener, MaxAdRevenueListener {
        override fun onAdClicked(ad: MaxAd) {
            CaldeDexLogger.debug(category) { clickedMessage(this@AppLovinBannerAd) }
            showListener?.onClicked()
        }

        override fun onAdCollapsed(ad: MaxAd) {
            CaldeDexLogger.debug(category) { collapsedMessage(this@AppLovinBannerAd) }
        }

        override fun onAdDisplayFailed(
            ad: MaxAd,
            error: MaxError,
        ) {
            CaldeDexLogger.error(category) {
                displayFailedMessage(this@AppLovinBannerAd, error)
            }
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.code, error.message))
        }

        /**
         * Display and hide do not send any event to showListener for banners.
         */
        override fun onAdDisplayed(ad: MaxAd) {
            // NOP
        }

        override fun onAdExpanded(ad: MaxAd) {
            CaldeDexLogger.debug(category) {
                expandedMessage(this@AppLovinBannerAd)
            }
        }

        override fun onAdHidden(ad: MaxAd) {
            // NOP
        }

        override fun onAdLoadFailed(
            ad: String,
            error: MaxError,
        ) {
            CaldeDexLogger.info(category) {
                loadFailedMessage(this@AppLovinBannerAd, error)
            }
            CaldeDexLogger.info(LogTags.APPLOVIN_CATEGORY) {
                failedWaterfallMessage(error)
            }
            // The code, message and mediated network message are passed on as a RequestFailed
            // error.
            loadCallback?.onLoadFailed(
                AdapterLoadError.RequestFailed(
                    error.code,
                    error.message,
                    error.mediatedNetworkErrorMessage,
                ),
            )
        }

        override fun onAdLoaded(ad: MaxAd) {
            CaldeDexLogger.info(category) {
                loadedWithBidInfoMessage(this@AppLovinBannerAd, ad)
            }
            CaldeDexLogger.info(LogTags.APPLOVIN_CATEGORY) { loadedMessage(ad) }
            loadCallback?.onLoaded(ad)
        }

        override fun onAdRevenuePaid(ad: MaxAd) {
            CaldeDexLogger.info(category) {
                revenuePaidMessage(this@AppLovinBannerAd, ad)
            }
            // Revenue becomes an impression: the price, with the network name under the
            // "reported_sub_network" key.
            showListener?.onNetworkImpression(
                AdapterImpressionInfo(
                    ad.getPrice(),
                    mapOf("reported_sub_network" to ad.networkName),
                ),
            )
        }

        private fun loadedWithBidInfoMessage(
            banner: AppLovinBannerAd,
            ad: MaxAd,
        ) = "${banner.describeBid()} - Loaded  with bidInfo: ${ad.getVerboseInfo()}"

        private fun loadedMessage(ad: MaxAd) = "Load: ${ad.waterfall}"

        private fun collapsedMessage(banner: AppLovinBannerAd) =
            "${banner.describeBid()} onAdCollapsed"

        private fun clickedMessage(banner: AppLovinBannerAd) =
            "${banner.describeBid()} onAdClicked"

        private fun revenuePaidMessage(
            banner: AppLovinBannerAd,
            ad: MaxAd,
        ) = "${banner.describeBid()} - onAdRevenuePaid  with bidInfo: ${ad.getVerboseInfo()}"

        private fun failedWaterfallMessage(it: MaxError) = "Failed: ${it.waterfall}"
        private fun displayFailedMessage(
            banner: AppLovinBannerAd,
            error: MaxError,
        ) = "${banner.describeBid()} onAdDisplayFailed with error: ${error.getVerboseInfo()}"

        private fun loadFailedMessage(
            banner: AppLovinBannerAd,
            error: MaxError,
        ) = "${banner.describeBid()} onAdLoadFailed with error: ${error.getVerboseInfo()}"

        private fun expandedMessage(banner: AppLovinBannerAd) =
            "${banner.describeBid()} onAdExpanded"
    }

    /**
     * Built with the application context from DiContainer rather than an activity. Until owner is
     * set, the overridden hooks only call super.
     */
    class BannerView(
        adUnit: String,
        maxAdFormat: MaxAdFormat,
    ) : MaxAdView(adUnit, maxAdFormat, DiContainer.application) {
        var owner: AppLovinBannerAd? = null

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            // Attaching to a window asks the owner to start refresh, which happens only under the
            // owner's setAutoRefresh rules.
            owner?.setAutoRefresh(true)
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // Detaching from a window always stops refresh when the owner is refreshControlled.
            owner?.setAutoRefresh(false)
        }

        override fun onVisibilityChanged(
            changedView: View,
            visibility: Int,
        ) {
            super.onVisibilityChanged(changedView, visibility)
            // Only VISIBLE asks for refresh to start; INVISIBLE and GONE both stop it.
            owner?.setAutoRefresh(visibility == VISIBLE)
        }
    }

    /**
     * Contract through which the owner learns the outcome of each banner load, including loads
     * started by the view's own refresh.
     */
    interface BannerLoadCallback {
        fun onLoaded(maxAd: MaxAd)

        fun onLoadFailed(error: AdapterLoadError.RequestFailed)
    }
}
