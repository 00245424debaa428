/*
 * Drives a BidMachine banner for a request made elsewhere. load creates a new BannerView with the
 * shared listener and loads the stored BannerRequest into it, and the listener reports what
 * happens next. On a successful load the view becomes the adapter's view and the auction result's
 * creative id goes to loadListener. Load failures go to loadListener, while show failures,
 * impressions, clicks and expiry go to showListener. destroy releases both the request and the
 * view and clears both view references.
 */
package com.drabenex.caldedex.mediation.stack.adapter.mediation

import android.app.Application
import android.view.View
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.stack.utils.loggerCategory
import io.bidmachine.banner.BannerListener
import io.bidmachine.banner.BannerRequest
import io.bidmachine.banner.BannerView
import io.bidmachine.utils.BMError

/**
 * Bridges the SDK banner to the mediation adapter. The banner view is created per load and shows
 * the request that won the auction; BidMachine reports its own impressions.
 */
class StackBannerAdapter(
    internal val bannerRequest: BannerRequest,
    private val applicationContext: Application
) : BannerAdapter {
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    override var view: View? = null
    override var networkImpressionAware: Boolean = true

    /**
     * Kept apart from view: view is only set after a successful load, while bannerView exists from
     * the start of load so destroy can release it.
     */
    private var bannerView: BannerView? = null

    override fun load() {
        // The listener is set before load so no callback of this load is missed; although it is
        // declared further down, it is initialized at construction, before load can run.
        bannerView = BannerView(applicationContext).apply {
            setListener(listener)
        }
        bannerView?.load(bannerRequest)
    }

    /**
     * Also works before load: only the request is destroyed then, since bannerView is still null.
     */
    override fun destroy() {
        bannerRequest.destroy()
        bannerView?.destroy()
        bannerView = null
        view = null
    }

    private val listener = object : BannerListener {
        override fun onAdLoaded(ad: BannerView) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onLoaded" }
            // The loaded BannerView itself becomes the view the mediation layer displays.
            view = ad
            // creativeId is null when the request has no auction result.
            loadListener?.onLoaded(bannerRequest.auctionResult?.creativeId)
        }

        override fun onAdLoadFailed(ad: BannerView, error: BMError) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onFailedToLoad: Banner ${error.code}-${error.message}" }
            // The BMError code and message are both kept in the load error.
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(error.code, message = error.message))
        }

        override fun onAdShowFailed(ad: BannerView, error: BMError) {
            CaldeDexLogger.error(Category.loggerCategory) { "onFailedToShow: Banner ${error.code}-${error.message}" }
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.code, error.message))
        }

        override fun onAdImpression(ad: BannerView) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onNetworkImpression" }
            showListener?.onNetworkImpression()
        }

        override fun onAdClicked(ad: BannerView) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onClicked" }
            showListener?.onClicked()
        }

        // An expired banner is reported as a show failure with the message "expired", not as a
        // load error.
        override fun onAdExpired(ad: BannerView) {
            CaldeDexLogger.warning(Category.loggerCategory) { "onAdExpired: ${bannerRequest.auctionResult?.creativeFormat}-${bannerRequest.auctionResult?.id}" }
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(message = "expired"))
        }
    }
}
