/*
 * Wraps a Vungle interstitial ad behind the InterstitialAdapter base class. onLoad builds a new
 * InterstitialAd for the placement, attaches the shared nested listener and loads it with the ad
 * markup. isReady asks the SDK whether that ad can play, and onShowed starts playback. The
 * listener forwards SDK callbacks to the loadListener and showListener held by the base class when
 * each callback arrives. onDestroy detaches the listener and drops the ad.
 */
package com.drabenex.caldedex.mediation.vungle

import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.vungle.entities.VungleLoadParams
import com.drabenex.caldedex.mediation.vungle.utils.logCategory
import com.vungle.ads.BaseAd
import com.vungle.ads.InterstitialAd
import com.vungle.ads.InterstitialAdListener
import com.vungle.ads.VungleError
import java.lang.ref.WeakReference

internal class VungleInterstitialAdapter(
    private val activityWeakReference: WeakReference<Activity>,
    private val application: Application,
    private val loadParams: VungleLoadParams,
) : InterstitialAdapter() {

    private var interstitialAd: InterstitialAd? = null
    private val interstitialListener = InterstitialListener(this)

    /**
     * Returns false when nothing was loaded yet or after onDestroy, because interstitialAd is then
     * null.
     */
    override fun isReady(): Boolean = interstitialAd?.canPlayAd() ?: false

    /**
     * Detaches the listener first so that callbacks from the dropped ad no longer reach this
     * adapter's listeners.
     */
    override fun onDestroy() {
        interstitialAd?.adListener = null
        interstitialAd = null
    }

    /**
     * Context choice: with useAppContextForFullscreen set, the application is always used;
     * otherwise the activity is used if still alive, else the application. Each call replaces any
     * earlier ad.
     */
    override fun onLoad() {
        val context = activityWeakReference.get()

        val interstitialAd = if (loadParams.useAppContextForFullscreen) {
            CaldeDexLogger.debug(Category.logCategory) { "Using application context to load interstitial ad." }
            InterstitialAd(application, loadParams.placementId)
        } else {
            InterstitialAd(context ?: application, loadParams.placementId)
        }
        interstitialAd.apply {
            adListener = interstitialListener
            load(loadParams.adMarkup)
        }
        this.interstitialAd = interstitialAd
    }

    /**
     * Does nothing when no ad has been loaded; the show outcome arrives later through the listener
     * callbacks.
     */
    override fun onShowed(activity: Activity) {
        interstitialAd?.play()
    }

    /**
     * One instance is created with the adapter and reused for every InterstitialAd that onLoad
     * builds.
     */
    internal class InterstitialListener(private val adapter: VungleInterstitialAdapter) : InterstitialAdListener {
        override fun onAdClicked(baseAd: BaseAd) {
            CaldeDexLogger.debug(Category.logCategory) { clickedLogMessage(baseAd) }
            adapter.showListener?.onClicked()
        }

        override fun onAdEnd(baseAd: BaseAd) {
            CaldeDexLogger.debug(Category.logCategory) { dismissedLogMessage(baseAd) }
            adapter.showListener?.onDismissed()
        }

        override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
            CaldeDexLogger.info(Category.logCategory) { failedToLoadLogMessage(adError) }
            adapter.loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    code = adError.code,
                    message = adError.errorMessage
                )
            )
        }

        override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
            CaldeDexLogger.error(Category.logCategory) { failedToPlayLogMessage(adError) }
            // Only the error code is passed on; the SDK message appears only in the log line.
            adapter.showListener?.onFailedToShow(
                AdapterShowError.ShowFailed(adError.code)
            )
        }

        override fun onAdImpression(baseAd: BaseAd) {
            CaldeDexLogger.info(Category.logCategory) { impressionLogMessage(baseAd) }
            adapter.showListener?.onNetworkImpression()
        }

        override fun onAdLeftApplication(baseAd: BaseAd) {
            CaldeDexLogger.debug(Category.logCategory) { leftApplicationLogMessage(baseAd) }
        }

        override fun onAdLoaded(baseAd: BaseAd) {
            CaldeDexLogger.info(Category.logCategory) { loadedLogMessage(baseAd) }
            // The creative id is taken from the callback's own ad object, not from the adapter's
            // field.
            adapter.loadListener?.onLoaded(baseAd.creativeId)
        }

        override fun onAdStart(baseAd: BaseAd) {
            CaldeDexLogger.debug(Category.logCategory) { showedLogMessage(baseAd) }
            // showListener.onShowed is driven by the SDK's start callback, not by the adapter's
            // onShowed call, so it fires only once playback actually begins.
            adapter.showListener?.onShowed()
        }

        companion object {
            private fun dismissedLogMessage(ad: BaseAd) = "Interstitial.OnDismissed for: ${ad.placementId}"

            private fun clickedLogMessage(ad: BaseAd) = "Interstitial.OnClicked for: ${ad.placementId}"

            private fun loadedLogMessage(ad: BaseAd) = "Interstitial.Loaded for: ${ad.placementId}, creativeId: ${ad.creativeId}"

            private fun failedToLoadLogMessage(adError: VungleError) =
                "Interstitial.LoadOnError: Code ${adError.code} - ${adError.errorMessage}"

            private fun failedToPlayLogMessage(adError: VungleError) =
                "Interstitial.ShowOnError: Code ${adError.code} - ${adError.errorMessage}"

            private fun impressionLogMessage(ad: BaseAd) = "Interstitial.OnNetworkImpression for: ${ad.placementId}"

            private fun showedLogMessage(ad: BaseAd) = "Interstitial.OnShowed for: ${ad.placementId}"

            private fun leftApplicationLogMessage(ad: BaseAd) = "Interstitial.OnLeftApplication for: ${ad.placementId}"
        }
    }
}
