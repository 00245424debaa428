package com.drabenex.caldedex.core.domain.rewarded

import com.drabenex.caldedex.core.domain.mediation.adapters.FullscreenAdapter

/**
 * A network's rewarded ad; the reward is reported to [rewardListener].
 */
abstract class RewardedAdapter : FullscreenAdapter() {
    open var rewardListener: RewardListener? = null
}
