/*
 * Loads and shows a Moloco interstitial for one ad unit and bid response on behalf of a mediation
 * interstitial adapter. onLoad() checks the activity reference and asks Moloco to create the ad,
 * passing the adapter itself as the callback, so the flow continues in invoke(), which stores the
 * ad and starts its load with the bid response. Load results go to loadListener, and onShowed()
 * attaches a show listener only at show time, forwarding shows, clicks, dismissals and failures to
 * showListener. isReady() reflects the stored ad's loaded state, and onDestroy() releases it.
 */
package com.drabenex.caldedex.mediation.moloco.adapter.mediation

import android.app.Activity

import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.moloco.entities.MolocoLoadParams
import com.drabenex.caldedex.mediation.moloco.utils.errorMessage
import com.drabenex.caldedex.mediation.moloco.utils.loggerCategory
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Destroyable
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

import java.lang.ref.WeakReference

/**
 * Implements the two-argument function type so the adapter serves directly as the Moloco creation
 * callback.
 */
internal class MolocoInterstitialAdapter(
    private val loadParams: MolocoLoadParams,
    private val activityReference: WeakReference<Activity>
) : InterstitialAdapter(),
    (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit {

    /**
     * Null until creation succeeds in invoke(); while null, isReady() returns false and onShowed()
     * and onDestroy() do nothing.
     */
    private var interstitialAd: InterstitialAd? = null

    override fun isReady(): Boolean {
        // False until an ad has been created and Moloco reports it loaded.
        return interstitialAd?.isLoaded() ?: false
    }

    override fun onLoad() {
        CaldeDexLogger.debug(Category.loggerCategory) { "[Logging] onLoad()" }
        // Presence check only; a collected activity fails the load with type MISSING_ACTIVITY, no
        // code and no description, and Moloco is never called.
        activityReference.get() ?: run {
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    null,
                    "MISSING_ACTIVITY",
                    null
                )
            )
            return
        }

        Moloco.createInterstitial(
            loadParams.adUnitId,
            null,
            this
        )
    }

    // Called by Moloco once the interstitial has been created, or with an error if it could not be.
    override fun invoke(interstitialAd: InterstitialAd?, error: MolocoAdError.AdCreateError?) {
        // A null ad means creation failed; absent fields default to code -100, type UNKNOWN_ERROR
        // and a generic description, so the listener always receives all three values.
        val interstitial = interstitialAd ?: run {
            val errorCode = error?.errorCode ?: -100
            val errorType = error?.name ?: "UNKNOWN_ERROR"
            val errorDescription =
                error?.description ?: "Moloco didn't return specific error"
            CaldeDexLogger.info(Category.loggerCategory) { "[Failure] onError/onNoFill: $errorType, $errorCode, $errorDescription" }
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    errorCode,
                    errorType,
                    errorDescription
                )
            )
            return
        }
        // Stored before the load starts so isReady() can query its loaded state while the load is
        // still in progress.
        this.interstitialAd = interstitial

        interstitial.load(
            loadParams.bidResponse,
            object : AdLoad.Listener {

                override fun onAdLoadSuccess(ad: MolocoAd) {
                    CaldeDexLogger.info(Category.loggerCategory) { "onLoaded" }
                    loadListener?.onLoaded(AdapterLoadInfo())
                }

                override fun onAdLoadFailed(error: MolocoAdError) {
                    CaldeDexLogger.info(Category.loggerCategory) { error.errorMessage() }
                    // The code is the error type's enum ordinal, so it follows that enum's
                    // declaration order.
                    loadListener?.onFailedToLoad(
                        AdapterLoadError.RequestFailed(
                            error.errorType.ordinal,
                            error.errorType.name,
                            error.description
                        )
                    )
                }
            }
        )
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(Category.loggerCategory) { "[Logging] onShowed(activity)" }
        // The show listener is supplied per show and the activity argument is not used; with no
        // stored ad nothing is shown and no callback fires.
        interstitialAd?.show(
            object : InterstitialAdShowListener {
                override fun onAdClicked(ad: MolocoAd) {
                    CaldeDexLogger.debug(Category.loggerCategory) { "onAdClicked" }
                    this@MolocoInterstitialAdapter.showListener?.onClicked()
                }

                override fun onAdHidden(ad: MolocoAd) {
                    CaldeDexLogger.debug(Category.loggerCategory) { "onAdHidden" }
                    this@MolocoInterstitialAdapter.showListener?.onDismissed()
                }

                override fun onAdShowFailed(error: MolocoAdError) {
                    CaldeDexLogger.error(Category.loggerCategory) { error.errorMessage() }
                    this@MolocoInterstitialAdapter.showListener?.onFailedToShow(
                        AdapterShowError.ShowFailed(
                            error.errorType.ordinal,
                            error.errorType.name
                        )
                    )
                }

                // A successful show is the only point where showListener receives onShowed().
                override fun onAdShowSuccess(ad: MolocoAd) {
                    CaldeDexLogger.debug(Category.loggerCategory) { "onAdShowSuccess" }
                    this@MolocoInterstitialAdapter.showListener?.onShowed()
                }
            })
    }

    /**
     * Releases the ad only when it implements Destroyable; the field is left set, so isReady()
     * still asks the same object afterwards.
     */
    override fun onDestroy() {
        CaldeDexLogger.debug(Category.loggerCategory) { "[Logging] onDestroy()" }
        (interstitialAd as? Destroyable)?.destroy()
    }
}
