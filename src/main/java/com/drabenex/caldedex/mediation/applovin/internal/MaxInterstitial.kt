/*
 * Wraps a new AppLovin MAX interstitial on each load and turns its callbacks into the SDK's
 * listener calls. load stores the caller's load listener, builds the ad with one
 * InterstitialListener for ad and revenue events, applies the extra parameters and starts loading.
 * The load result goes to that listener. show or onShowed display the latest ad, and display,
 * click, hide and revenue callbacks go to showListener, which must be set beforehand to receive
 * them. destroy frees the ad only while the network's destroyFullscreenAds flag is on.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.mediation.adapters.Showable
import com.drabenex.caldedex.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.applovin.CaldeDexMaxPostbidMediationNetwork

/**
 * Adapter around a MaxInterstitialAd. Each load builds a new ad and reports to the listener it is
 * given; display, click, dismissal and revenue events go through showListener.
 */
internal class MaxInterstitial(
    val adUnitId: String,
    private val category: Category,
    private val localExtraParams: Map<String, Any?>,
    private val disableAutoRetries: Boolean,
) : Showable,
    ShowableFromAdSpace {
    /**
     * Events that arrive while this is null are dropped.
     */
    override var showListener: AdapterShowListener? = null

    /**
     * Holds only the latest load's ad; isReady, show and destroy all act on it.
     */
    private var interstitialAd: MaxInterstitialAd? = null
    private var loadListener: MaxInterstitialAdListener? = null

    fun describeBid() = "bid id:  $adUnitId ad type: Interstitial"

    fun load(listener: MaxInterstitialAdListener) {
        // Stored before the ad is built, so the new ad's load callbacks reach this listener.
        loadListener = listener
        interstitialAd = MaxInterstitialAd(adUnitId, DiContainer.application).apply {
            val adListener = InterstitialListener()
            setListener(adListener)
            setRevenueListener(adListener)
            if (disableAutoRetries) {
                CaldeDexLogger.debug(category) { "Disabling retries" }
                setExtraParameter("disable_auto_retries", "true")
            }
            // Local extras are copied onto the ad before loadAd, so they are part of this request.
            localExtraParams.forEach { (key, value) -> setLocalExtraParameter(key, value) }
            loadAd()
        }
    }

    /**
     * False before any load, and until MAX reports the ad ready.
     */
    override fun isReady(): Boolean = interstitialAd?.isReady ?: false

    fun destroy() {
        // Read on every call, so the flag's current value decides whether the ad is destroyed.
        if (CaldeDexMaxPostbidMediationNetwork.destroyFullscreenAds) {
            CaldeDexLogger.debug(category) { "${describeBid()} destroy" }
            interstitialAd?.destroy()
        }
    }

    override fun show(activity: Activity) {
        // Does nothing before the first load, when no ad exists.
        interstitialAd?.showAd(activity)
    }

    /** The ad space is passed to AppLovin as the placement. */
    override fun onShowed(activity: Activity, adSpace: String) {
        interstitialAd?.showAd(adSpace, activity)
    }

    inner class InterstitialListener : MaxAdListener, MaxAdRevenueListener {
        override fun onAdLoaded(ad: MaxAd) {
            CaldeDexLogger.info(category) { "${describeBid()} - Loaded  with bidInfo: ${ad.getVerboseInfo()}" }
            loadListener?.onLoaded(ad)
        }

        /**
         * MAX's code, message and mediated network message are kept in RequestFailed for the
         * caller.
         */
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            CaldeDexLogger.info(category) { "${describeBid()} onAdLoadFailed with error: ${error.getVerboseInfo()}" }
            loadListener?.onLoadFailed(
                AdapterLoadError.RequestFailed(error.code, error.message, error.mediatedNetworkErrorMessage),
            )
        }

        override fun onAdDisplayed(ad: MaxAd) {
            CaldeDexLogger.debug(category) { "${describeBid()} onAdDisplayed" }
            showListener?.onShowed()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            // Error level, so this is logged even with verbose logging off.
            CaldeDexLogger.error(category) { "${describeBid()} onAdDisplayFailed with error: ${error.getVerboseInfo()}" }
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.code, error.message))
        }

        override fun onAdClicked(ad: MaxAd) {
            CaldeDexLogger.debug(category) { "${describeBid()} onAdClicked" }
            showListener?.onClicked()
        }

        override fun onAdHidden(ad: MaxAd) {
            CaldeDexLogger.debug(category) { "${describeBid()} onAdHidden" }
            showListener?.onDismissed()
        }

        /**
         * MAX gives revenue per impression; getPrice multiplies by 1000, so a revenue of 0.002 is
         * reported as an eCPM of 2.0, tagged with the sub-network that served it.
         */
        override fun onAdRevenuePaid(ad: MaxAd) {
            CaldeDexLogger.info(category) { "${describeBid()} - onAdRevenuePaid  with bidInfo: ${ad.getVerboseInfo()}" }
            showListener?.onNetworkImpression(
                AdapterImpressionInfo(ad.getPrice(), mapOf("reported_sub_network" to ad.networkName)),
            )
        }
    }

    /**
     * Receives only load results; show events go to showListener instead.
     */
    interface MaxInterstitialAdListener {
        fun onLoaded(ad: MaxAd)

        fun onLoadFailed(error: AdapterLoadError.RequestFailed)
    }
}
