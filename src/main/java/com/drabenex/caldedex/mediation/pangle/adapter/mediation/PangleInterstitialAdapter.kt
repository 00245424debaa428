/*
 * Wraps the Pangle interstitial SDK behind the mediation layer's InterstitialAdapter contract.
 * onLoad requests an ad for the configured placement and, on success, keeps it in loadedAd.
 * loadedAd is the only state and is what isReady checks. onShowed then attaches an interaction
 * listener and shows the ad, and onDestroy detaches the listener and drops the ad. SDK callbacks
 * become calls on the inherited loadListener and showListener, each logged through the message
 * helpers at the end of the file.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.mediation

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.entities.PangleLoadParams
import com.drabenex.caldedex.mediation.pangle.utils.category

internal class PangleInterstitialAdapter(private val pangleLoadParams: PangleLoadParams) : InterstitialAdapter() {

    /**
     * Null until a load succeeds and again after onDestroy; showing the ad does not clear it.
     */
    private var loadedAd: PAGInterstitialAd? = null

    // Ad type label used as the prefix of log messages.
    val typeName: String = "Interstitial"

    override fun isReady(): Boolean {
        return loadedAd != null
    }

    override fun onDestroy() {
        CaldeDexLogger.debug(Category.category) { "$typeName: onDestroy" }
        // Detaching the listener before dropping the reference stops the SDK ad object from
        // forwarding later clicks or dismissals into showListener.
        loadedAd?.setAdInteractionListener(null)
        loadedAd = null
    }

    override fun onLoad() {
        CaldeDexLogger.debug(Category.category) { "$typeName: onLoad" }
        val request = PAGInterstitialRequest()
        PAGInterstitialAd.loadAd(pangleLoadParams.placementId, request, object : PAGInterstitialAdLoadListener {
            override fun onError(code: Int, message: String?) {
                // The SDK code and message pass through unchanged inside RequestFailed, and the
                // warning is logged after the listener is told.
                loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(code, message = message))
                CaldeDexLogger.warning(Category.category) { errorMessage(code, message) }
            }

            override fun onAdLoaded(ad: PAGInterstitialAd) {
                CaldeDexLogger.info(Category.category) { loadedMessage(this@PangleInterstitialAdapter) }
                // Stored before onLoaded is called, so a listener that checks isReady inside that
                // callback already sees true.
                this@PangleInterstitialAdapter.loadedAd = ad
                loadListener?.onLoaded()
            }
        })
    }

    override fun onShowed(activity: Activity) {
        CaldeDexLogger.debug(Category.category) { "$typeName: onShowed" }
        // With no loaded ad the call does nothing: no listener is attached and showListener gets
        // no callback.
        loadedAd?.let {
            // The listener is attached just before show so the showed, clicked and dismissed
            // events of this display reach showListener.
            it.setAdInteractionListener(object : PAGInterstitialAdInteractionListener {
                override fun onAdClicked() {
                    CaldeDexLogger.debug(Category.category) { clickMessage(this@PangleInterstitialAdapter) }
                    showListener?.onClicked()
                }

                override fun onAdDismissed() {
                    CaldeDexLogger.debug(Category.category) { dismissMessage(this@PangleInterstitialAdapter) }
                    showListener?.onDismissed()
                }

                override fun onAdShowed() {
                    CaldeDexLogger.debug(Category.category) { showMessage(this@PangleInterstitialAdapter) }
                    showListener?.onShowed()
                }
            })
            it.show(activity)
        }
    }
}

/**
 * These overload the same-named helpers of the rewarded adapter in this package, and the argument
 * type picks the version.
 */
internal fun clickMessage(adapter: PangleInterstitialAdapter) = "${adapter.typeName}: onAdClicked"
internal fun dismissMessage(adapter: PangleInterstitialAdapter) = "${adapter.typeName}: onAdDismissed"
internal fun showMessage(adapter: PangleInterstitialAdapter) = "${adapter.typeName}: onAdShowed"
internal fun loadedMessage(adapter: PangleInterstitialAdapter) = "${adapter.typeName}: onAdLoaded"
/**
 * Takes no adapter and writes the prefix itself; code 3 with a null message gives "Interstitial:
 * load fail Code: 3 Message: null".
 */
internal fun errorMessage(code: Int, message: String?) = "Interstitial: load fail Code: $code Message: $message"
