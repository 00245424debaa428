/*
 * Wraps a BidMachine interstitial behind the mediation InterstitialAdapter contract. onLoad builds
 * the ad on the application context, attaches a StackInterstitialAdapterListener that holds this
 * adapter, and loads the supplied request; isReady and onShowed then delegate to that ad.
 */
package com.drabenex.caldedex.mediation.stack.adapter.mediation

import android.app.Activity
import android.app.Application

import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter

import io.bidmachine.interstitial.InterstitialAd
import io.bidmachine.interstitial.InterstitialRequest

class StackInterstitialAdapter(
    internal val interstitialRequest: InterstitialRequest,
    private val applicationContext: Application
) : InterstitialAdapter() {

    /**
     * Stays false until onLoad has created the ad, since interstitialAd starts null.
     */
    override fun isReady(): Boolean = interstitialAd?.canShow() ?: false

    override fun onDestroy() {
        interstitialRequest.destroy()
        interstitialAd?.destroy()
    }

    override fun onLoad() {
        interstitialAd = InterstitialAd(applicationContext).apply {
            setListener(listener)
        }
        interstitialAd?.load(interstitialRequest)
    }

    override fun onShowed(activity: Activity) {
        // The activity is not passed on; the ad shows itself.
        interstitialAd?.show()
    }

    private val listener = StackInterstitialAdapterListener(this)
    private var interstitialAd: InterstitialAd? = null
}
