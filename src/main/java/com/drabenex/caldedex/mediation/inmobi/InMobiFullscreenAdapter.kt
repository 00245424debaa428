/*
 * Adapts an InMobi interstitial to the RewardedAdapter contract: onLoad builds a fresh
 * InMobiInterstitial tied to one shared event listener and starts the load, isReady asks that ad,
 * and onShowed shows it only when it is ready. The listener turns InMobi callbacks into calls on
 * the inherited loadListener, showListener and rewardListener, logging each with the placement id,
 * while callbacks it only logs go no further. onDestroy drops the reference, so isReady reads
 * false until the next load.
 */
package com.drabenex.caldedex.mediation.inmobi

import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.inmobi.utils.loggerCategory
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

/**
 * onLoad must run before onShowed; until then interstitialAd is null and showing does nothing.
 */
internal class InMobiFullscreenAdapter(
    applicationContext: Application,
    inMobiLoadParams: InMobiLoadParams,
) : RewardedAdapter() {

    private val application = applicationContext
    private val loadParams = inMobiLoadParams
    /**
     * Null before the first onLoad and after onDestroy; each onLoad replaces it with a new
     * instance.
     */
    private var interstitialAd: InMobiInterstitial? = null

    /**
     * Every instance created by onLoad gets this same object, so callbacks from an earlier,
     * replaced ad still reach the current listeners.
     */
    private val interstitialAdEventListener = object : InterstitialAdEventListener() {
        override fun onAdDismissed(ad: InMobiInterstitial) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdDismiss placementId:${loadParams.placementId}" }
            // The listeners are nullable, and the safe calls drop the event when none is set.
            showListener?.onDismissed()
        }

        override fun onAdDisplayFailed(ad: InMobiInterstitial) {
            CaldeDexLogger.warning(Category.loggerCategory) { "onFailedToShow placementId:${loadParams.placementId}" }
            showListener?.onFailedToShow(
                AdapterShowError.ShowFailed()
            )
        }

        override fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdShown placementId:${loadParams.placementId}" }
            showListener?.onShowed()
        }

        // Only logged; a failed load reaches loadListener through onAdLoadFailed below.
        override fun onAdFetchFailed(inMobiInterstitial: InMobiInterstitial, inMobiAdRequestStatus: InMobiAdRequestStatus) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdFetchFailed placementId:${loadParams.placementId}" }
        }

        override fun onAdWillDisplay(inMobiInterstitial: InMobiInterstitial) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdWillDisplay placementId:${loadParams.placementId}" }
        }

        override fun onRequestPayloadCreated(payload: ByteArray?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onRequestPayloadCreated placementId:${loadParams.placementId}" }
        }

        override fun onRequestPayloadCreationFailed(inMobiAdRequestStatus: InMobiAdRequestStatus) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onRequestPayloadCreationFailed placementId:${loadParams.placementId}" }
        }

        // The reward goes to rewardListener rather than showListener, and the SDK's params map is
        // not passed on.
        override fun onRewardsUnlocked(ad: InMobiInterstitial, params: MutableMap<Any, Any>?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onRewardEarned placementId:${loadParams.placementId}" }
            rewardListener?.onEarnReward()
        }

        override fun onUserLeftApplication(inMobiInterstitial: InMobiInterstitial) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onUserLeftApplication placementId:${loadParams.placementId}" }
        }

        override fun onAdClicked(ad: InMobiInterstitial, map: MutableMap<Any, Any>?) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdClicked placementId:${loadParams.placementId}" }
            showListener?.onClicked()
        }

        override fun onAdFetchSuccessful(inMobiInterstitial: InMobiInterstitial, adMetaInfo: AdMetaInfo) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdFetchSuccessful placementId:${loadParams.placementId}" }
        }

        override fun onAdImpression(ad: InMobiInterstitial) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onImpressionRecorded placementId:${loadParams.placementId}" }
            showListener?.onNetworkImpression()
        }

        override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, status: InMobiAdRequestStatus) {
            // The SDK status code is turned into text with toString and travels with the SDK
            // message inside AdapterLoadError.RequestFailed.
            CaldeDexLogger.warning(Category.loggerCategory) { "onFailedToLoad placementId:${loadParams.placementId}: with code ${status.statusCode} -> ${status.message}" }
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    adapterCode = status.statusCode.toString(),
                    message = status.message
                )
            )
        }

        override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, info: AdMetaInfo) {
            CaldeDexLogger.debug(Category.loggerCategory) { "onAdLoaded placementId:${loadParams.placementId}" }
            loadListener?.onLoaded()
        }

    }

    /**
     * The Elvis operator gives false when no ad exists, that is, before onLoad or after onDestroy.
     */
    override fun isReady(): Boolean = interstitialAd?.isReady ?: false

    override fun onDestroy() {
        // Only the reference is cleared; no method is called on the ad itself.
        interstitialAd = null
        CaldeDexLogger.debug(Category.loggerCategory) { "onDestroy" }
    }

    override fun onLoad() {
        CaldeDexLogger.debug(Category.loggerCategory) { "onLoad" }
        // Built with the application context rather than an activity, so loading does not need a
        // screen to be open.
        interstitialAd = InMobiInterstitial(application, loadParams.placementId, interstitialAdEventListener)
        interstitialAd?.let {
            it.load()
        }
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(Category.loggerCategory) { "onShowed" }
        // If the ad is not ready, the call returns without a show and without telling showListener
        // anything.
        if (isReady()) {
            interstitialAd?.let {
                it.show()
            }
        }
    }

}
