package com.drabenex.caldedex.mediation.velvato.domain.entities

import com.fyber.fairbid.ads.ImpressionData

/**
 * What the SDK reported for a placement: an ad with its impression data, or none.
 */
sealed class VelvaToResult {
    abstract val placementId: String

    data class Success(
        override val placementId: String,
        val network: String,
        val revenue: Double,
        val requestId: String,
        val uuid: String,
        val impressionData: ImpressionData,
    ) : VelvaToResult() {
        /** The eCPM the SDK paid out for the ad. */
        val ecpm: Double get() = revenue

        /** The network instance that filled the placement. */
        val winningPartnerId: String? get() = impressionData.networkInstanceId
    }

    data class Error(override val placementId: String, val reason: Reason) : VelvaToResult()
}
