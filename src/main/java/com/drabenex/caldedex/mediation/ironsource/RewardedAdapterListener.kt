/*
 * Per-instance rewarded-video callbacks that the rewarded manager forwards to. Each method mirrors
 * one SDK event and carries the instance ID, plus the error for failures.
 */
package com.drabenex.caldedex.mediation.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

internal interface RewardedAdapterListener {
    fun onRewardedVideoAdLoadSuccess(instanceId: String)
    fun onRewardedVideoAdLoadFailed(instanceId: String, error: IronSourceError)
    fun onRewardedVideoAdOpened(instanceId: String)
    fun onRewardedVideoAdClosed(instanceId: String)
    fun onRewardedVideoAdRewarded(instanceId: String)
    fun onRewardedVideoAdShowFailed(instanceId: String, error: IronSourceError)
    fun onRewardedVideoAdClicked(instanceId: String)
}
