/*
 * Receives every IronSource demand-only interstitial callback as the single listener set on the
 * SDK, and forwards each one unchanged to the listener registered for that instance id in the
 * inherited registry. Callbacks for an id with no registered or still-reachable listener are
 * dropped silently, since getListener then returns null.
 */
package com.drabenex.caldedex.mediation.ironsource

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal object IronSourceInterstitialManager :
  IronSourceManager<InterstitialAdapterListener>(),
  ISDemandOnlyInterstitialListener {

  override fun onInterstitialAdClicked(instanceId: String) {
    getListener(instanceId)?.onInterstitialAdClicked(instanceId)
  }

  override fun onInterstitialAdClosed(instanceId: String) {
    getListener(instanceId)?.onInterstitialAdClosed(instanceId)
  }

  override fun onInterstitialAdLoadFailed(instanceId: String, error: IronSourceError) {
    getListener(instanceId)?.onInterstitialAdLoadFailed(instanceId, error)
  }

  override fun onInterstitialAdOpened(instanceId: String) {
    getListener(instanceId)?.onInterstitialAdOpened(instanceId)
  }

  override fun onInterstitialAdReady(instanceId: String) {
    getListener(instanceId)?.onInterstitialAdReady(instanceId)
  }

  override fun onInterstitialAdShowFailed(instanceId: String, error: IronSourceError) {
    getListener(instanceId)?.onInterstitialAdShowFailed(instanceId, error)
  }
}
