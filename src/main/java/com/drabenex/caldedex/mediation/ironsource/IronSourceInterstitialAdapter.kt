/*
 * Drives one IronSource demand-only interstitial instance under the mediation layer's
 * InterstitialAdapter contract. onLoad installs the shared IronSourceInterstitialManager as the
 * SDK listener, claims the instance id in it, then asks the SDK to load. SDK callbacks come back
 * through the manager to this adapter's inner Listener, which forwards them to loadListener or
 * showListener. onDestroy releases the claim so another adapter can load that instance.
 */
package com.drabenex.caldedex.mediation.ironsource

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.ironsource.utils.getIronSourceCategory
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import java.lang.ref.WeakReference

class IronSourceInterstitialAdapter(
  private val activityWeakReference: WeakReference<Activity>,
  private val loadParams: IronSourceLoadParams,
) : InterstitialAdapter() {

  /**
   * Kept as a field because the manager holds it only weakly; the id stays claimed while this
   * adapter is reachable.
   */
  private val listener = Listener()

  override fun isReady() = IronSource.isISDemandOnlyInterstitialReady(loadParams.instanceId)

  override fun onDestroy() {
    // Removes the entry only if it still holds this listener, so destroying a stale adapter cannot
    // drop a newer adapter's claim.
    IronSourceInterstitialManager.unregister(listener, loadParams.instanceId)
  }

  override fun onLoad() {
    val manager = IronSourceInterstitialManager
    IronSource.setISDemandOnlyInterstitialListener(manager)
    val activity = activityWeakReference.get()
    // If the weakly held activity has been collected, the load fails at once without calling the
    // SDK.
    if (activity == null) {
      loadListener?.onFailedToLoad(
        AdapterLoadError.RequestFailed(
          adapterCode = "MISSING_ACTIVITY",
        ),
      )
    } else {
      // Registering before the load call lets the ready or failed callback find this listener;
      // false means another reachable adapter already owns this instance id.
      if (manager.register(listener, loadParams.instanceId)) {
        IronSource.loadISDemandOnlyInterstitial(activity, loadParams.instanceId)
      } else {
        loadListener?.onFailedToLoad(
          AdapterLoadError.RequestFailed(
            adapterCode = "ALREADY_LOADED",
          ),
        )
      }
    }
  }

  override fun onShowed(activity: Activity) {
    IronSource.showISDemandOnlyInterstitial(loadParams.instanceId)
  }

  /**
   * The instanceId arguments go unchecked because the manager delivers to this listener only the
   * callbacks for the id it registered under.
   */
  inner class Listener : InterstitialAdapterListener {
    override fun onInterstitialAdReady(instanceId: String) {
      loadListener?.onLoaded(AdapterLoadInfo())
    }

    override fun onInterstitialAdLoadFailed(instanceId: String, ironSourceError: IronSourceError) {
      CaldeDexLogger.info(Category.getIronSourceCategory()) {
        "onInterstitialAdLoadFailed: ${ironSourceError.errorMessage} - $loadParams"
      }
      loadListener?.onFailedToLoad(
        AdapterLoadError.RequestFailed(
          code = ironSourceError.errorCode,
          message = ironSourceError.errorMessage,
        ),
      )
    }

    override fun onInterstitialAdOpened(instanceId: String) {
      showListener?.onShowed()
    }

    override fun onInterstitialAdShowFailed(instanceId: String, ironSourceError: IronSourceError) {
      CaldeDexLogger.warning(Category.getIronSourceCategory()) {
        "onInterstitialAdShowFailed: ${ironSourceError.errorMessage} - $loadParams"
      }
      showListener?.onFailedToShow(AdapterShowError.ShowFailed(code = ironSourceError.errorCode))
    }

    override fun onInterstitialAdClicked(instanceId: String) {
      showListener?.onClicked()
    }

    override fun onInterstitialAdClosed(instanceId: String) {
      showListener?.onDismissed()
    }
  }
}
