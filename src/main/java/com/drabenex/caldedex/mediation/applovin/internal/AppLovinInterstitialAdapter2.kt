/*
 * Wraps the AppLovin SDK's zone-based interstitial loading and display behind the
 * InterstitialAdapter contract. Every instance shares one ZoneRegistry through the companion
 * object, so adapters for the same zone see each other's load claims and queued ads. onLoad claims
 * the zone's slot, then either reports success from an ad already queued or asks the SDK for the
 * next ad, which AdLoadListener puts in the queue. onShowed takes a queued ad, renders it with an
 * AdEventListener that forwards display, hide and click events, and releases the slot; onDestroy
 * also releases it.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import android.app.Activity
import android.app.Application
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import java.lang.ref.WeakReference

internal class AppLovinInterstitialAdapter2(
    private val applicationContext: Application,
    private val loadParams: AppLovinLoadParams,
) : InterstitialAdapter() {
    // True while this adapter holds the zone's load slot in the shared registry
    private var hasPendingLoad: Boolean = false

    override fun onLoad() {
        CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
            "AppLovinInterstitialAdapter.onLoad() called with: zone=${loadParams.zoneId}"
        }
        // The result is stored so that onShowed and onDestroy know whether this instance must
        // release the slot; a false result leads to the ALREADY_LOADED failure below.
        hasPendingLoad = zoneStates.tryStartLoad(loadParams.zoneId)
        if (hasPendingLoad) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
                "AppLovinInterstitialAdapter validating: zone=${loadParams.zoneId}"
            }
            // An ad queued earlier for this zone, possibly by another instance since the registry
            // is shared, satisfies the load without a new SDK request.
            if (zoneStates.hasQueuedAds(loadParams.zoneId)) {
                loadListener?.onLoaded()
                CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
                    "AppLovinInterstitialAdapter loaded immediately: zone=${loadParams.zoneId}"
                }
            } else {
                // The inner listener reaches this adapter's loadListener and zone id, and the
                // received ad goes into the shared queue rather than being kept on this instance.
                AppLovinSdk.getInstance(applicationContext)
                    .adService
                    .loadNextAdForZoneId(loadParams.zoneId, AdLoadListener())
                CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
                    "AppLovinInterstitialAdapter loading next: zone=${loadParams.zoneId}"
                }
            }
        } else {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
                "AppLovinInterstitialAdapter validation failed: zone=${loadParams.zoneId}"
            }
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(null, "ALREADY_LOADED"))
        }
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) {
            "AppLovinInterstitialAdapter.onShowed() called with: zone=${loadParams.zoneId}"
        }

        // A null ad means nothing is available for the zone, and the show fails with
        // NO_LONGER_AVAILABLE instead of rendering.
        val ad = zoneStates.pollAd(loadParams.zoneId)

        if (ad != null) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "AppLovinInterstitialAdapter.onShowed() ad:$ad" }
            // The listener holds the adapter only weakly, so once the adapter is no longer
            // reachable the SDK events are simply dropped.
            val listener = AdEventListener(this)

            val appLovinInterstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(applicationContext), applicationContext)
            appLovinInterstitialAd.setAdDisplayListener(listener)
            appLovinInterstitialAd.setAdClickListener(listener)

            appLovinInterstitialAd.showAndRender(ad)
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "AppLovinInterstitialAdapter.onShowed() interstitialAd shown for zone ${loadParams.zoneId}" }

            // The slot is released only if this instance claimed it, and the flag is cleared
            // afterwards so a later onDestroy does not release it a second time.
            if (hasPendingLoad) {
                zoneStates.finishLoadWithoutConsumingAd(loadParams.zoneId)
            }

            hasPendingLoad = false
        } else {
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(null, "NO_LONGER_AVAILABLE"))
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "AppLovinInterstitialAdapter.onShowed() failed to show: Nothing to show and listener is not available." }
        }
    }

    override fun onDestroy() {
        CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "AppLovinInterstitialAdapter.onDestroy() called" }
        if (hasPendingLoad) {
            zoneStates.finishLoadWithoutConsumingAd(loadParams.zoneId)
        }
    }

    /**
     * Readiness reflects the zone's shared queue, not whether this instance's own load succeeded.
     */
    override fun isReady() = zoneStates.hasQueuedAds(loadParams.zoneId)

    /**
     * Not an inner class, so the interstitial it is registered on does not keep the adapter
     * reachable through it.
     */
    internal class AdEventListener(adapter: AppLovinInterstitialAdapter2) :
        AppLovinAdDisplayListener, AppLovinAdClickListener {
        private val adapterRef = WeakReference(adapter)

        override fun adDisplayed(ad: AppLovinAd) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "adDisplayed zoneId: ${ad.zoneId}" }
            adapterRef.get()?.showListener?.onShowed()
        }

        override fun adHidden(ad: AppLovinAd) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "adHidden zoneId: ${ad.zoneId}" }
            adapterRef.get()?.showListener?.onDismissed()
        }

        override fun adClicked(ad: AppLovinAd?) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "adClicked zoneId: ${ad?.zoneId}" }
            adapterRef.get()?.showListener?.onClicked()
        }
    }

    internal inner class AdLoadListener : AppLovinAdLoadListener {
        override fun adReceived(appLovinAd: AppLovinAd) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "adReceived zoneId: ${appLovinAd.zoneId}" }
            zoneStates.queueAd(loadParams.zoneId, appLovinAd)
            loadListener?.onLoaded()
        }

        /**
         * The zone slot is not released here; hasPendingLoad stays true, so the slot stays claimed
         * until onDestroy or a later onShowed that finds an ad.
         */
        override fun failedToReceiveAd(errorCode: Int) {
            CaldeDexLogger.debug(LogTags.APPLOVIN_CATEGORY) { "failedToReceiveAd errorCode: $errorCode" }
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(errorCode))
        }
    }

    private companion object {
        /**
         * Process-wide state shared by every instance of this adapter class, keyed by zone id.
         */
        val zoneStates = ZoneRegistry()
    }
}
