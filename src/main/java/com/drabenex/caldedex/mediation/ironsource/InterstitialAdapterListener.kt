/*
 * Callback contract for interstitial lifecycle events, each keyed by a tag string; load and show
 * failures also carry the network's error.
 */
package com.drabenex.caldedex.mediation.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

interface InterstitialAdapterListener {
    fun onInterstitialAdLoadFailed(tag: String, error: IronSourceError)
    fun onInterstitialAdReady(tag: String)
    fun onInterstitialAdShowFailed(tag: String, error: IronSourceError)
    fun onInterstitialAdClicked(tag: String)
    fun onInterstitialAdOpened(tag: String)
    fun onInterstitialAdClosed(tag: String)
}
