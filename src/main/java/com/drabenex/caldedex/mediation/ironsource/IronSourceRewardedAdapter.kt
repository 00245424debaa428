/*
 * Loads and shows one IronSource demand-only rewarded video instance for the RewardedAdapter
 * contract. onLoad makes IronSourceRewardedManager the SDK's rewarded listener, claims the
 * instance id there and starts the load. The SDK's callbacks return through the manager to the
 * inner Listener, which turns them into load, show and reward events. onDestroy gives the id back.
 */
package com.drabenex.caldedex.mediation.ironsource

import android.app.Activity
import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.ironsource.utils.getIronSourceCategory
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import java.lang.ref.WeakReference

class IronSourceRewardedAdapter(
  private val activityWeakReference: WeakReference<Activity>,
  private val loadParams: IronSourceLoadParams
) : RewardedAdapter() {

  /**
   * Held strongly here because the manager keeps only a weak reference to it.
   */
  private val listener = Listener()

  override fun isReady() = IronSource.isISDemandOnlyRewardedVideoAvailable(loadParams.instanceId)

  override fun onDestroy() {
    IronSourceRewardedManager.unregister(listener, loadParams.instanceId)
  }

  override fun onLoad() {
    val manager = IronSourceRewardedManager
    // Installed before the claim and the load so callbacks for this id reach the manager.
    IronSource.setISDemandOnlyRewardedVideoListener(manager)
    val activity = activityWeakReference.get()
    if (activity == null) {
      loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(adapterCode = "MISSING_ACTIVITY"))
    } else {
      // Fails with ALREADY_LOADED while another reachable adapter holds the same instance id;
      // otherwise this listener is in place before the SDK can answer.
      if (manager.register(listener, loadParams.instanceId)) {
        IronSource.loadISDemandOnlyRewardedVideo(activity, loadParams.instanceId)
      } else {
        loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(adapterCode = "ALREADY_LOADED"))
      }
    }
  }

  override fun onShowed(activity: Activity) {
    IronSource.showISDemandOnlyRewardedVideo(loadParams.instanceId)
  }

  inner class Listener : RewardedAdapterListener {
    override fun onRewardedVideoAdLoadSuccess(instanceId: String) {
      loadListener?.onLoaded(AdapterLoadInfo())
    }

    override fun onRewardedVideoAdLoadFailed(
      instanceId: String,
      ironSourceError: IronSourceError
    ) {
      CaldeDexLogger.info(Category.getIronSourceCategory()) {
        "onRewardedVideoAdLoadFailed: ${ironSourceError.errorMessage} - $loadParams"
      }
      loadListener?.onFailedToLoad(
        AdapterLoadError.RequestFailed(
          message = ironSourceError.errorMessage,
          code = ironSourceError.errorCode
        )
      )
    }

    override fun onRewardedVideoAdOpened(instanceId: String) {
      showListener?.onShowed()
    }

    override fun onRewardedVideoAdShowFailed(
      instanceId: String,
      ironSourceError: IronSourceError
    ) {
      // Only the error code reaches the show listener; the message is logged together with the
      // load params.
      CaldeDexLogger.warning(Category.getIronSourceCategory()) {
        "onRewardedVideoAdShowFailed: ${ironSourceError.errorMessage} - $loadParams"
      }
      showListener?.onFailedToShow(AdapterShowError.ShowFailed(code = ironSourceError.errorCode))
    }

    override fun onRewardedVideoAdClicked(instanceId: String) {
      showListener?.onClicked()
    }

    /**
     * The reward is reported through rewardListener, separately from the close event.
     */
    override fun onRewardedVideoAdRewarded(instanceId: String) {
      rewardListener?.onEarnReward()
    }

    override fun onRewardedVideoAdClosed(instanceId: String) {
      showListener?.onDismissed()
    }
  }
}
