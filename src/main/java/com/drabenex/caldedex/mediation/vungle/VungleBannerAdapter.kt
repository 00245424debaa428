/*
 * Wraps a Vungle banner ad behind the mediation BannerAdapter contract. load builds a new BannerAd
 * for the configured placement and size, attaches the single nested listener and starts loading
 * with the ad markup. The listener turns SDK callbacks into calls on whatever loadListener and
 * showListener the adapter holds when each callback arrives. A successful load also publishes the
 * SDK's banner view through the view property. destroy finishes the ad, detaches the listener and
 * clears the ad and view, so a later load starts from a fresh BannerAd.
 */
package com.drabenex.caldedex.mediation.vungle

import android.app.Activity
import android.app.Application
import android.view.View
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.vungle.entities.VungleLoadParams
import com.drabenex.caldedex.mediation.vungle.utils.logCategory
import com.vungle.ads.BannerAd
import com.vungle.ads.BannerAdListener
import com.vungle.ads.BannerAdSize
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import java.lang.ref.WeakReference

/**
 * The activity is held only weakly, so the adapter does not keep it alive; when it is gone, load
 * falls back to the application as the SDK context.
 */
internal class VungleBannerAdapter(
    private val activityWeakReference: WeakReference<Activity>,
    private val application: Application,
    private val loadParams: VungleLoadParams,
    private val bannerSize: BannerSize,
) : BannerAdapter {

    /**
     * Left true because the listener forwards the SDK's impression callback to
     * showListener.onNetworkImpression.
     */
    override var networkImpressionAware: Boolean = true
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    /**
     * Stays null until onAdLoaded copies the SDK's bannerView here; destroy sets it back to null.
     */
    override var view: View? = null
    private var bannerAd: BannerAd? = null
    /**
     * Created once with the adapter and attached to every BannerAd that load builds, so repeated
     * loads share the same callback routing.
     */
    private val bannerListener: BannerListener = BannerListener(this)

    /**
     * Reads the listeners through the adapter at callback time rather than capturing them, so
     * listeners assigned after load still receive the events.
     */
    internal class BannerListener(private val adapter: VungleBannerAdapter) : BannerAdListener {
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
            // The show error carries localizedMessage, while the log line and the load-failure
            // path use errorMessage.
            adapter.showListener?.onFailedToShow(
                AdapterShowError.ShowFailed(
                    code = adError.code,
                    message = adError.localizedMessage
                )
            )
        }

        override fun onAdImpression(baseAd: BaseAd) {
            CaldeDexLogger.info(Category.logCategory) { impressionLogMessage(baseAd) }
            adapter.showListener?.onNetworkImpression()
        }

        // Leaving the app is only logged; no listener is notified.
        override fun onAdLeftApplication(baseAd: BaseAd) {
            CaldeDexLogger.debug(Category.logCategory) { leftApplicationLogMessage(baseAd) }
        }

        override fun onAdLoaded(baseAd: BaseAd) {
            CaldeDexLogger.info(Category.logCategory) { loadedLogMessage(baseAd) }
            // The view is assigned before onLoaded is called, so the load listener can already
            // read adapter.view inside that callback.
            adapter.view = adapter.bannerAd?.bannerView
            adapter.loadListener?.onLoaded(adapter.bannerAd?.creativeId)
        }

        // Only logged here; unlike the interstitial adapter, no onShowed is forwarded for banners.
        override fun onAdStart(baseAd: BaseAd) {
            CaldeDexLogger.debug(Category.logCategory) { showedLogMessage(baseAd) }
        }

        companion object {

            private fun dismissedLogMessage(ad: BaseAd) = "Banner.OnDismissed for: ${ad.placementId}"

            private fun clickedLogMessage(ad: BaseAd) = "Banner.OnClicked for: ${ad.placementId}"

            private fun loadedLogMessage(ad: BaseAd) = "Banner.Loaded for: ${ad.placementId}, creativeId: ${ad.creativeId}"

            private fun failedToLoadLogMessage(adError: VungleError) =
                "Banner.LoadOnError: Code ${adError.code} - ${adError.errorMessage}"

            private fun failedToPlayLogMessage(adError: VungleError) =
                "Banner.ShowOnError: Code ${adError.code} - ${adError.errorMessage}"

            private fun impressionLogMessage(ad: BaseAd) = "Banner.OnNetworkImpression for: ${ad.placementId}"

            private fun showedLogMessage(ad: BaseAd) = "Banner.OnShowed for: ${ad.placementId}"

            private fun leftApplicationLogMessage(ad: BaseAd) = "Banner.OnLeftApplication for: ${ad.placementId}"

        }
    }

    /**
     * Context choice: with useAppContextForBanner set, the application is always used; otherwise
     * the activity is used if it is still alive, else the application.
     */
    override fun load() {
        val context = activityWeakReference.get()

        val bannerAd = if (loadParams.useAppContextForBanner) {
            CaldeDexLogger.debug(Category.logCategory) { "Using application context to load banner ad." }
            BannerAd(application, loadParams.placementId, bannerSize.asVungleBannerSize())
        } else {
            BannerAd(context ?: application, loadParams.placementId, bannerSize.asVungleBannerSize())
        }

        // The listener is attached before load is started so that the load result is reported to
        // bannerListener.
        bannerAd.apply {
            adListener = bannerListener
            load(loadParams.adMarkup)
        }
        this.bannerAd = bannerAd
    }

    /**
     * Safe to call before any load, since every step goes through a null-safe call. The listener
     * is detached before the reference is dropped so that later callbacks from this ad no longer
     * reach the adapter.
     */
    override fun destroy() {
        bannerAd?.finishAd()
        bannerAd?.adListener = null
        bannerAd = null
        view = null
    }

    /**
     * An exhaustive when with no else branch, so adding a BannerSize value fails to compile until
     * it is mapped here.
     */
    private fun BannerSize.asVungleBannerSize(): BannerAdSize = when (this) {
        BannerSize.Phone -> BannerAdSize.BANNER
        BannerSize.Tablet -> BannerAdSize.BANNER_LEADERBOARD
        BannerSize.Mrec -> BannerAdSize.VUNGLE_MREC
    }
}
