package com.drabenex.caldedex.core.domain.rewarded

/**
 * Told by a rewarded adapter when the user earned the reward.
 */
fun interface RewardListener {
    fun onEarnReward()
}
