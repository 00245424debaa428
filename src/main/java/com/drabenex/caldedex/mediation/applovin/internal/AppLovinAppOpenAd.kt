/*
 * Wraps an AppLovin MAX app open ad so the mediation core can load and show it through its
 * Loadable, Showable and ShowableFromAdSpace contracts. The owner assigns appOpenAd and
 * loadRequest from outside, and until appOpenAd is set every call here does nothing and isReady
 * answers false. The inner AppOpenListener turns SDK callbacks into log lines and core events.
 * Load results go to loadRequest, while clicks, display, dismissal, display failure and paid
 * revenue go to showListener.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.adapters.Loadable
import com.drabenex.caldedex.core.domain.mediation.adapters.Showable
import com.drabenex.caldedex.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.applovin.CaldeDexMaxPostbidMediationNetwork

internal class AppLovinAppOpenAd(
    val adUnitId: String,
    val category: Category,
    private val localExtraParams: Map<String, Any?>,
    val enabled: Boolean,
) : Showable,
    Loadable,
    ShowableFromAdSpace {
    /**
     * Receives every show-side event from AppOpenListener; while null, those events are only
     * logged.
     */
    override var showListener: AdapterShowListener? = null
    override var loadListener: LoadableListener? = null

    // Created and wired by the owning adapter
    var appOpenAd: MaxAppOpenAd? = null
    /**
     * Receives load success or failure from AppOpenListener; if it is null when the SDK reports,
     * the outcome is only logged.
     */
    var loadRequest: AppOpenLoadCallback? = null

    /**
     * Prefixes every log message; although it says "bid id", the value printed is the ad unit id.
     */
    fun describeBid() = "bid id:  $adUnitId ad type: App Open"

    override fun destroy() {
        // Destruction is gated by a network-wide flag; when it is off, the MaxAppOpenAd is left
        // alive and nothing is logged.
        if (CaldeDexMaxPostbidMediationNetwork.destroyFullscreenAds) {
            CaldeDexLogger.debug(category) { "${describeBid()} destroy" }
            appOpenAd?.destroy()
        }
    }

    /**
     * Reports false while appOpenAd has not been assigned.
     */
    override fun isReady(): Boolean = appOpenAd?.isReady ?: false

    override fun load() {
        // Local extras are copied onto the ad on each call, before loadAd, so every load request
        // carries them.
        localExtraParams.forEach { (key, value) -> appOpenAd?.setLocalExtraParameter(key, value) }
        appOpenAd?.loadAd()
    }

    override fun onShowed(
        activity: Activity,
        adSpace: String,
    ) {
        // The adSpace string is passed to showAd as the placement; the activity argument is not
        // used.
        appOpenAd?.showAd(adSpace)
    }

    override fun show(activity: Activity) {
        appOpenAd?.showAd()
    }

    /**
     * One instance can serve as both the ad listener and the revenue listener. As an inner class
     * it reads showListener, loadRequest and category when each callback fires, so reassigning
     * those fields later still takes effect.
     */
    inner class AppOpenListener : MaxAdListener, MaxAdRevenueListener {
        override fun onAdClicked(ad: MaxAd) {
            CaldeDexLogger.debug(category) { clickedMessage(this@AppLovinAppOpenAd) }
            showListener?.onClicked()
        }

        override fun onAdDisplayFailed(
            ad: MaxAd,
            error: MaxError,
        ) {
            CaldeDexLogger.error(category) { displayFailedMessage(this@AppLovinAppOpenAd, error) }
            // The MAX error code and message are copied unchanged into the core ShowFailed error.
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.code, error.message))
        }

        override fun onAdDisplayed(ad: MaxAd) {
            CaldeDexLogger.debug(category) { displayedMessage(this@AppLovinAppOpenAd) }
            showListener?.onShowed()
        }

        override fun onAdHidden(ad: MaxAd) {
            CaldeDexLogger.debug(category) { hiddenMessage(this@AppLovinAppOpenAd) }
            showListener?.onDismissed()
        }

        override fun onAdLoadFailed(
            ad: String,
            error: MaxError,
        ) {
            CaldeDexLogger.info(category) { loadFailedMessage(this@AppLovinAppOpenAd, error) }
            // Besides the per-ad log, the waterfall from the error is logged under the shared
            // AppLovin category.
            CaldeDexLogger.info(LogTags.APPLOVIN_CATEGORY) { failedWaterfallMessage(error) }

            // RequestFailed also carries the mediated network's own error message next to the MAX
            // code and message.
            loadRequest?.onLoadFailed(
                AdapterLoadError.RequestFailed(error.code, error.message, error.mediatedNetworkErrorMessage),
            )
        }

        override fun onAdLoaded(ad: MaxAd) {
            CaldeDexLogger.info(category) { loadedMessage(this@AppLovinAppOpenAd, ad) }
            CaldeDexLogger.info(LogTags.APPLOVIN_CATEGORY) { loadWaterfallMessage(ad) }

            loadRequest?.onLoaded(ad)
        }

        override fun onAdRevenuePaid(ad: MaxAd) {
            CaldeDexLogger.info(category) { revenuePaidMessage(this@AppLovinAppOpenAd, ad) }
            // Revenue becomes an impression for the core: the ad's price, with the MAX network
            // name under the "reported_sub_network" key.
            showListener?.onNetworkImpression(
                AdapterImpressionInfo(
                    ad.getPrice(),
                    mapOf("reported_sub_network" to ad.networkName),
                ),
            )
        }

        private fun loadedMessage(
            adapter: AppLovinAppOpenAd,
            ad: MaxAd,
        ) = "${adapter.describeBid()} - Loaded  with bidInfo: ${ad.getVerboseInfo()}"

        private fun failedWaterfallMessage(error: MaxError) = "Failed: ${error.waterfall}"

        private fun loadWaterfallMessage(it: MaxAd) = "Load: ${it.waterfall}"

        private fun clickedMessage(
            adapter: AppLovinAppOpenAd,
        ) = "${adapter.describeBid()} onAdClicked"

        private fun displayedMessage(
            adapter: AppLovinAppOpenAd,
        ) = "${adapter.describeBid()} onAdDisplayed"

        private fun hiddenMessage(
            adapter: AppLovinAppOpenAd,
        ) = "${adapter.describeBid()} onAdHidden"

        private fun loadFailedMessage(
            adapter: AppLovinAppOpenAd,
            error: MaxError,
        ) = "${adapter.describeBid()} onAdLoadFailed with error: ${error.getVerboseInfo()}"

        private fun revenuePaidMessage(
            adapter: AppLovinAppOpenAd,
            ad: MaxAd,
        ) = "${adapter.describeBid()} - onAdRevenuePaid  with bidInfo: ${ad.getVerboseInfo()}"

        private fun displayFailedMessage(
            adapter: AppLovinAppOpenAd,
            error: MaxError,
        ) = "${adapter.describeBid()} onAdDisplayFailed with error: ${error.getVerboseInfo()}"
    }

    /**
     * Contract through which the owner learns the outcome of a load; exactly one of the two
     * methods is called per SDK load result.
     */
    interface AppOpenLoadCallback {
        fun onLoaded(ad: MaxAd)

        fun onLoadFailed(error: AdapterLoadError.RequestFailed)
    }
}
