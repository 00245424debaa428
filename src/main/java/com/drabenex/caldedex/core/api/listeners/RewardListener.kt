/*
 * Single-method functional interface, so a lambda can serve as the reward callback.
 */
package com.drabenex.caldedex.core.api.listeners

public fun interface RewardListener {
    public fun onEarnedReward()
}
