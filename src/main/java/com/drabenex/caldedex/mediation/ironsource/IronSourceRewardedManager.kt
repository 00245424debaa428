/*
 * Receives every rewarded-video callback from the SDK and forwards each one to the listener
 * registered for that callback's instance ID. This lets one SDK-wide listener serve several
 * adapters at once. Events for an instance with no listener are dropped by the safe call.
 */
package com.drabenex.caldedex.mediation.ironsource

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

/**
 * Being an object, it is one shared instance, so every rewarded adapter goes through the same
 * listener lookup.
 */
internal object IronSourceRewardedManager : IronSourceManager<RewardedAdapterListener>(), ISDemandOnlyRewardedVideoListener {
    override fun onRewardedVideoAdLoadSuccess(instanceId: String) {
        getListener(instanceId)?.onRewardedVideoAdLoadSuccess(instanceId)
    }

    override fun onRewardedVideoAdLoadFailed(instanceId: String, error: IronSourceError) {
        getListener(instanceId)?.onRewardedVideoAdLoadFailed(instanceId, error)
    }

    override fun onRewardedVideoAdOpened(instanceId: String) {
        getListener(instanceId)?.onRewardedVideoAdOpened(instanceId)
    }

    override fun onRewardedVideoAdClosed(instanceId: String) {
        getListener(instanceId)?.onRewardedVideoAdClosed(instanceId)
    }

    override fun onRewardedVideoAdRewarded(instanceId: String) {
        getListener(instanceId)?.onRewardedVideoAdRewarded(instanceId)
    }

    override fun onRewardedVideoAdShowFailed(instanceId: String, error: IronSourceError) {
        getListener(instanceId)?.onRewardedVideoAdShowFailed(instanceId, error)
    }

    override fun onRewardedVideoAdClicked(instanceId: String) {
        getListener(instanceId)?.onRewardedVideoAdClicked(instanceId)
    }
}
