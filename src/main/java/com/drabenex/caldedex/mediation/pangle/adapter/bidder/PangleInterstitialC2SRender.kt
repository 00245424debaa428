/*
 * Shows a Pangle interstitial ad that has already won a bid. onLoad reports the win at the bid
 * price and signals loaded. onShowed attaches the interaction listener and then shows the ad in
 * the given activity. onDestroy detaches the listener.
 */
package com.drabenex.caldedex.mediation.pangle.adapter.bidder

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.utils.c2sCategory

internal class PangleInterstitialC2SRender(
    private val interstitialAd: PAGInterstitialAd
) : InterstitialAdapter() {

    /**
     * The interaction listener reads this prefix to build its log messages.
     */
    val logPrefix = "Interstitial"

    override fun onLoad() {
        // Report the C2S win at the bid price before notifying the load
        interstitialAd.win(interstitialAd.mediaExtraInfo["price"] as? Double?)
        loadListener?.onLoaded()
    }

    /**
     * The listener is attached before show so that the show, click and dismiss callbacks reach
     * showListener.
     */
    override fun onShowed(activity: Activity) {
        interstitialAd.adInteractionListener = PangleInterstitialC2SRenderInteractionListener(this)
        interstitialAd.show(activity)
    }

    override fun onDestroy() {
        CaldeDexLogger.debug(Category.c2sCategory) { destroyedMessage() }
        // Setting the listener to null stops later SDK callbacks from reaching this render.
        interstitialAd.adInteractionListener = null
    }

    /**
     * This always returns true, whatever state the ad is in.
     */
    override fun isReady(): Boolean = true

    private fun destroyedMessage() = "$logPrefix: onDestroy"
}
