package com.drabenex.caldedex.mediation.velvato.domain.contract

import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult

/**
 * What the ad managers tell the listener registered for a placement.
 */
interface VelvaToCustomListener {
    fun onAvailable(result: VelvaToResult.Success)

    fun onUnavailable(result: VelvaToResult.Error)

    fun onShow(result: VelvaToResult.Success) {}

    fun onShowFailure(result: VelvaToResult.Error) {}

    fun onClick(placementId: String) {}

    fun onHide(placementId: String) {}

    fun onEarnReward(placementId: String) {}
}
