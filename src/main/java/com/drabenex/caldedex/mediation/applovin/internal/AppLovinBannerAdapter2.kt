package com.drabenex.caldedex.mediation.applovin.internal

import android.view.View
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.caldedex.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

internal class AppLovinBannerAdapter2(
    private val loadParams: AppLovinLoadParams,
    private val bannerSize: BannerSize,
) : BannerAdapter {

    override var view: View? = null
    private var adView: AppLovinAdView? = null
    override var networkImpressionAware: Boolean = false

    /**
     * The listeners are built once and read loadListener and showListener when each callback
     * fires. Listeners assigned after load() still get the events.
     */
    private val adLoadListener = BannerLoadListener(this)
    private val adEventListener = ViewEventListener(this)
    private val adClickListener = AppLovinAdClickListener { showListener?.onClicked() }
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null

    override fun load() {
        CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "AppLovinBannerAdapter trying to load zoneId: ${loadParams.zoneId}" }
        // The when covers every BannerSize, so a new size fails to compile until it is mapped
        // here.
        val appLovinAdSize = when (bannerSize) {
            BannerSize.Phone -> AppLovinAdSize.BANNER
            BannerSize.Tablet -> AppLovinAdSize.LEADER
            BannerSize.Mrec -> AppLovinAdSize.MREC
        }
        adView = AppLovinAdView(
            appLovinAdSize,
            loadParams.zoneId,
            DiContainer.application
        ).apply {
            // The generated id keeps this view from clashing with ids in the host layout.
            id = View.generateViewId()
            setAdLoadListener(adLoadListener)
            setAdViewEventListener(adEventListener)
            setAdClickListener(adClickListener)
            // All listeners are attached before loadNextAd, so an early callback is not lost.
            loadNextAd()
        }
        // view is set as soon as the request starts, before adReceived. Callers should wait for
        // onLoaded before using it.
        view = adView
    }

    override fun destroy() {
        CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "AppLovinBannerAdapter destroy zoneId: ${loadParams.zoneId}" }
        // view and adView still point to the destroyed view afterwards.
        adView?.destroy()
    }

    private class BannerLoadListener(
        private val adapter: AppLovinBannerAdapter2
    ) : AppLovinAdLoadListener {

        override fun adReceived(ad: AppLovinAd) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
                "Banner adReceived zoneId: ${ad.zoneId}"
            }
            adapter.loadListener?.onLoaded(AdapterLoadInfo())
        }

        override fun failedToReceiveAd(errorCode: Int) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
                "Banner failedToReceiveAd errorCode: $errorCode"
            }
            // AppLovin's integer error code is passed through unchanged.
            adapter.loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    errorCode
                )
            )
        }
    }

    private class ViewEventListener(
        private val adapter: AppLovinBannerAdapter2,
    ) : AppLovinAdViewEventListener {

        /**
         * A fullscreen open that starts from the banner counts as the show event, and its close
         * counts as the dismiss.
         */
        override fun adOpenedFullscreen(ad: AppLovinAd, adView: AppLovinAdView) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
                "Banner adOpenedFullscreen zoneId: ${ad.zoneId}"
            }
            adapter.showListener?.onShowed()
        }

        override fun adClosedFullscreen(ad: AppLovinAd, adView: AppLovinAdView) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
                "Banner adClosedFullscreen zoneId: ${ad.zoneId}"
            }
            adapter.showListener?.onDismissed()
        }

        /**
         * This is only logged, so no listener hears that the user left the app.
         */
        override fun adLeftApplication(ad: AppLovinAd, adView: AppLovinAdView) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
                "Banner adLeftApplication zoneId: ${ad.zoneId}"
            }
        }

        override fun adFailedToDisplay(
            ad: AppLovinAd,
            adView: AppLovinAdView,
            code: AppLovinAdViewDisplayErrorCode
        ) {
            // The display error code is only logged and is not put into ShowFailed.
            adapter.showListener?.onFailedToShow(AdapterShowError.ShowFailed())
            CaldeDexLogger.warning(LogTags.APPLOVIN_CATEGORY) {
                "adFailedToDisplay: ${code.name}"
            }
        }
    }
}
