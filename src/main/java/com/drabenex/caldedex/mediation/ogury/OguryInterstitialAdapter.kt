/*
 * Connects an Ogury interstitial to the mediation InterstitialAdapter contract. onLoad builds an
 * ad for the configured ad unit, attaches the shared listener and starts loading. That listener
 * passes SDK callbacks on to loadListener or showListener. isReady and onShowed act only on the ad
 * held from the last onLoad, and onDestroy detaches and drops it, after which isReady returns
 * false.
 */
package com.drabenex.caldedex.mediation.ogury

import android.app.Activity
import android.app.Application

import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.ogury.utils.category
import com.ogury.ad.OguryAdError
import com.ogury.ad.OguryInterstitialAd
import com.ogury.ad.OguryInterstitialAdListener

internal class OguryInterstitialAdapter(
    val loadParams: OguryLoadParams,
    val applicationContext: Application
) : InterstitialAdapter() {

    /**
     * Set by onLoad and cleared by onDestroy; while null, isReady returns false and onShowed does
     * nothing.
     */
    private var interstitialAd: OguryInterstitialAd? = null

    /**
     * One listener instance serves every ad this adapter creates; loadListener and showListener
     * are nullable, so callbacks with no listener attached are ignored.
     */
    private val interstitialListener = object : OguryInterstitialAdListener {
        override fun onAdLoaded(interstitialAd: OguryInterstitialAd) {
            CaldeDexLogger.info(Category.category) { "Interstitial - onAdLoaded" }

            loadListener?.onLoaded()
        }

        override fun onAdError(interstitialAd: OguryInterstitialAd, error: OguryAdError) {
            // The error type picks which listener is told, and the SDK error code is passed
            // through unchanged; other types are dropped.
            when (error.type) {
                OguryAdError.Type.LOAD_ERROR -> {
                    CaldeDexLogger.info(Category.category) { "Interstitial - load onAdError: ${error.code} - ${error.message}" }

                    loadListener?.onFailedToLoad(
                        AdapterLoadError.RequestFailed(
                            code = error.code
                        )
                    )
                }
                OguryAdError.Type.SHOW_ERROR -> {
                    CaldeDexLogger.warning(Category.category) { "Interstitial - show onAdError: ${error.code} - ${error.message}" }

                    showListener?.onFailedToShow(
                        AdapterShowError.ShowFailed(
                            code = error.code
                        )
                    )
                }
                else -> {}
            }
        }

        // The impression callback reports both the show and the network impression, so a
        // successful show is signalled here, not when show() is called.
        override fun onAdImpression(interstitialAd: OguryInterstitialAd) {
            CaldeDexLogger.info(Category.category) { "Interstitial - onAdImpression" }

            showListener?.onShowed()
            showListener?.onNetworkImpression()
        }

        override fun onAdClicked(interstitialAd: OguryInterstitialAd) {
            CaldeDexLogger.debug(Category.category) { "Interstitial - onAdClicked" }

            showListener?.onClicked()
        }

        override fun onAdClosed(interstitialAd: OguryInterstitialAd) {
            CaldeDexLogger.debug(Category.category) { "Interstitial - onAdClosed" }

            showListener?.onDismissed()
        }
    }

    override fun isReady(): Boolean = interstitialAd?.isLoaded ?: false

    override fun onDestroy() {
        // Clearing the listener first stops later SDK callbacks from reaching the load or show
        // listeners.
        interstitialAd?.listener = null
        interstitialAd = null
    }

    override fun onLoad() {
        // When test is set, "_test" is appended, so ad unit "abc" is requested as "abc_test".
        val adunit =
            loadParams.adunitId.let { adunit -> if (loadParams.test) "${adunit}_test" else adunit }

        CaldeDexLogger.debug(Category.category) { "Interstitial - Loading adunit $adunit" }

        // Each load creates a fresh ad object that replaces any earlier one.
        val ad = OguryInterstitialAd(applicationContext, adunit)
        ad.listener = interstitialListener
        // The ad is stored before load() so that isReady and onDestroy can see it while loading is
        // in progress.
        interstitialAd = ad
        ad.load()
    }

    /**
     * The activity argument is not used; the ad is shown through the SDK object itself.
     */
    override fun onShowed(activity: Activity) {
        interstitialAd?.show()
    }

}
