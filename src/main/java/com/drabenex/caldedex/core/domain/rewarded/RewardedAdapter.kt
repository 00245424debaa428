package com.drabenex.caldedex.core.domain.rewarded

import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter

/**
 * A network's rewarded ad; the reward is reported to [rewardListener]. It is an interstitial too:
 * networks whose one full-screen adapter serves both formats return it for either.
 */
abstract class RewardedAdapter : InterstitialAdapter() {
    open var rewardListener: RewardListener? = null
}
