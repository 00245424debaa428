/*
 * Loads an ironSource bidding banner from a server-supplied payload and exposes it to the
 * mediation core as a View. load() builds a BannerAdRequest from the weakly held activity, the
 * instance id, the payload and the mapped size, then passes it to BannerAdLoader together with one
 * inner Listener. That same listener gets the load result and, after it attaches itself to the
 * loaded BannerAdView, the shown and clicked events. Load outcomes go to loadListener and display
 * events go to showListener. destroy() detaches the listener and drops both view references.
 */
package com.drabenex.caldedex.mediation.ironsource.bidding

import android.app.Activity
import android.view.View
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.ironsource.utils.getIronSourceCategory
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.AdSize
import com.unity3d.ironsourceads.banner.BannerAdLoader
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener
import com.unity3d.ironsourceads.banner.BannerAdRequest
import com.unity3d.ironsourceads.banner.BannerAdView
import com.unity3d.ironsourceads.banner.BannerAdViewListener
import java.lang.ref.WeakReference

class IronSourceBannerBiddingAdapter(
    private val activityRef: WeakReference<Activity>,
    private val instanceId: String,
    private val payload: String,
    private val bannerSize: BannerSize,
) : BannerAdapter {

    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    override var view: View? = null
    override var networkImpressionAware: Boolean = false

    /**
     * Set only in onBannerAdLoaded; it is null before a successful load and after destroy().
     */
    private var bannerAdView: BannerAdView? = null
    private val listener = Listener()

    override fun destroy() {
        // Detaching first stops any late shown or clicked callbacks from reaching showListener
        // once the adapter is destroyed.
        bannerAdView?.listener = null
        bannerAdView = null
        view = null
    }

    override fun load() {
        CaldeDexLogger.debug(Category.getIronSourceCategory()) { "Loading banner ad from remote payload" }
        // The activity is held weakly, so it may already have been collected; in that case the
        // failure carries no code, the message "MISSING_ACTIVITY", and no request is sent.
        val activity = activityRef.get()
        if (activity == null) {
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    null,
                    "MISSING_ACTIVITY"
                )
            )
            return
        }

        // Phone, Tablet and Mrec map to the SDK's banner, leaderboard and medium rectangle sizes,
        // and any other BannerSize value falls back to the standard banner.
        val adSize = when (bannerSize) {
            BannerSize.Phone -> AdSize.banner()
            BannerSize.Tablet -> AdSize.leaderboard()
            BannerSize.Mrec -> AdSize.mediumRectangle()
            else -> AdSize.banner()
        }

        val bannerAdRequest = BannerAdRequest.Builder(activity, instanceId, payload, adSize).build()
        BannerAdLoader.loadAd(bannerAdRequest, listener)
    }

    private inner class Listener : BannerAdLoaderListener, BannerAdViewListener {

        override fun onBannerAdLoaded(bannerAdView: BannerAdView) {
            CaldeDexLogger.info(Category.getIronSourceCategory()) { "onBannerAdLoaded: ${bannerAdView.adInfo}" }
            // Without this, the view's shown and clicked callbacks would never reach this
            // listener, so showListener would get no events.
            bannerAdView.listener = this
            this@IronSourceBannerBiddingAdapter.bannerAdView = bannerAdView
            // Both fields end up pointing at the same BannerAdView; `view` is the reference
            // exposed through BannerAdapter.
            view = this@IronSourceBannerBiddingAdapter.bannerAdView
            // The ad id from the SDK's adInfo is what gets reported as the load info.
            loadListener?.onLoaded(AdapterLoadInfo(bannerAdView.adInfo.adId))
        }

        override fun onBannerAdLoadFailed(error: IronSourceError) {
            CaldeDexLogger.info(Category.getIronSourceCategory()) { "onBannerAdLoadFailed: $error" }
            // The SDK's error code and message are passed through unchanged as a RequestFailed
            // error.
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    code = error.errorCode,
                    message = error.errorMessage
                )
            )
        }

        override fun onBannerAdShown(bannerAd: BannerAdView) {
            CaldeDexLogger.debug(Category.getIronSourceCategory()) { "onBannerAdShown: ${bannerAd.adInfo}" }
            showListener?.onShowed()
        }

        override fun onBannerAdClicked(bannerAd: BannerAdView) {
            CaldeDexLogger.debug(Category.getIronSourceCategory()) { "onBannerAdClicked: ${bannerAd.adInfo}" }
            showListener?.onClicked()
        }
    }

}
