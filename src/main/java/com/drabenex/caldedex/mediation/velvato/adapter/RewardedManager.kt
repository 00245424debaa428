/*
 * Single shared RewardedManagerImp instance used as the rewarded manager.
 */
package com.drabenex.caldedex.mediation.velvato.adapter

internal object RewardedManager : RewardedManagerImp() {
}
