/*
 * Wraps a LevelPlay interstitial ad so the mediation layer can load it, check readiness and show
 * it with or without an ad space name. onLoad sets APS network data for the slot, builds the ad
 * with an optional bid floor, attaches the inner Listener, starts loading and registers the same
 * listener for LevelPlay's global impression feed. The Listener turns LevelPlay callbacks into
 * calls on the base class's loadListener and showListener. It also records the auction id so
 * impressions can be matched to this ad. onDestroy detaches the listener from both sources and
 * drops the ad, after which isReady returns false.
 */
package com.drabenex.caldedex.mediation.levelplay.interstitial

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.levelplay.LevelPlayLoadParams
import com.drabenex.caldedex.mediation.levelplay.aps.LevelPlayMediationAPS
import com.drabenex.caldedex.mediation.levelplay.ecpm
import com.drabenex.caldedex.mediation.levelplay.levelPlayCategory
import com.drabenex.caldedex.mediation.levelplay.toAdapterImpressionInfo
import com.drabenex.caldedex.mediation.levelplay.toExtrasMap
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

internal class LevelPlayInterstitialAdapter(
    private val loadParams: LevelPlayLoadParams
) : InterstitialAdapter(), ShowableFromAdSpace {

    /**
     * A single instance serves both ad callbacks and the global impression feed, so the same
     * object must be passed to add and remove.
     */
    private val listener = Listener()
    /**
     * Written by onAdLoaded and onAdInfoChanged and compared in onImpressionSuccess to pick out
     * this ad's impressions.
     */
    private var auctionId: String? = null

    private var ad: LevelPlayInterstitialAd? = null

    /**
     * Returns false before onLoad has created an ad and after onDestroy has cleared it.
     */
    override fun isReady(): Boolean = ad?.isAdReady() ?: false

    override fun onDestroy() {
        // The impression listener is registered globally, so without this removal a destroyed
        // adapter would keep receiving impression events.
        LevelPlay.removeImpressionDataListener(listener)
        ad?.let {
            // Detaching stops late load or show callbacks from reaching the adapter's listeners
            // after destruction.
            it.setListener(null)
        }
        ad = null
    }

    override fun onLoad() {
        // Called before the ad is built and loaded, so the APS data for this slot is set ahead of
        // the request.
        LevelPlayMediationAPS.setLevelPlayAPSNetworkDataFor(loadParams.apsSlotId)
        val adUnitId = loadParams.adUnitId

        val configBuilder = LevelPlayInterstitialAd.Config.Builder()

        // With a null priceFloor no bid floor is set on the config.
        loadParams.priceFloor?.let { floor ->
            configBuilder.setBidFloor(floor)
        }

        ad = LevelPlayInterstitialAd(adUnitId, configBuilder.build()).apply {
            // The listener is attached before loadAd runs, so no load callback can arrive
            // unobserved.
            setListener(listener)
        }
        this.ad?.loadAd()
        LevelPlay.addImpressionDataListener(listener)
    }

    override fun onShowed(activity: Activity) {
        // Shows without an ad space name, and does nothing if no ad has been created yet.
        ad?.showAd(activity, null)
    }

    override fun onShowed(activity: Activity, adSpace: String) {
        ad?.showAd(activity, adSpace)
    }

    /**
     * Inner class so callbacks can update auctionId and reach the adapter's load and show
     * listeners.
     */
    inner class Listener : LevelPlayInterstitialAdListener, LevelPlayImpressionDataListener {
        override fun onAdClicked(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { "~Interstitial onAdClicked: $adInfo" }
            showListener?.onClicked()
        }

        override fun onAdClosed(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { "~Interstitial onAdClosed: $adInfo" }
            showListener?.onDismissed()
        }

        override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.warning(Category.levelPlayCategory) { "~Interstitial onAdDisplayFailed: $error - $adInfo" }
            // LevelPlay's error code and message are carried into the framework's ShowFailed
            // error.
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.getErrorCode(), error.getErrorMessage()))
        }

        override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
            CaldeDexLogger.debug(Category.levelPlayCategory) { "~Interstitial onAdDisplayed: $adInfo" }
            showListener?.onShowed()
        }

        override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
            // Keeps the auction id in step with updated ad info, so impression filtering follows
            // the latest auction.
            auctionId = adInfo.getAuctionId()
            CaldeDexLogger.info(Category.levelPlayCategory) { "~Interstitial onAdInfoChanged: $adInfo" }
        }

        override fun onAdLoadFailed(error: LevelPlayAdError) {
            CaldeDexLogger.info(Category.levelPlayCategory) { "~Interstitial onAdLoadFailed: $error" }
            // Load failures become RequestFailed with the same code and message.
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(error.getErrorCode(), error.getErrorMessage()))
        }

        override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
            auctionId = adInfo.getAuctionId()
            CaldeDexLogger.info(Category.levelPlayCategory) { "~Interstitial onAdLoaded: $adInfo" }
            // Reports the serving network and passes the ad's eCPM as an extras map.
            loadListener?.onLoaded(
                AdapterLoadInfo(networkName = adInfo.getAdNetwork(), extras = adInfo.ecpm.toExtrasMap())
            )
        }

        override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
            // The impression listener is global, so only impressions of this ad's auction are forwarded
            if (impressionData.adFormat == "interstitial" && impressionData.auctionId == auctionId) {
                CaldeDexLogger.info(Category.levelPlayCategory) { "~Interstitial onAdImpression: $impressionData" }
                showListener?.onNetworkImpression(impressionData.toAdapterImpressionInfo())
            }
        }
    }
}
