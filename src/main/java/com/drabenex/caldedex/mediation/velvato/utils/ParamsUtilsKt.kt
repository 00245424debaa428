/*
 * Maps SDK impression data to this adapter's result values and looks up bid partner names.
 */
package com.drabenex.caldedex.mediation.velvato.utils

import com.drabenex.caldedex.core.domain.initialization.entities.BidSlot
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult
import com.fyber.fairbid.ads.ImpressionData
import java.util.UUID

internal fun findBidPartnerName(id: String?, bidSlot: BidSlot): String? =
    bidSlot.bidPartners?.find { it.id == (id ?: "") }?.name

internal fun ImpressionData.getNetPayoutCents(): Double =
    this.netPayout.times(1000.0)

internal fun ImpressionData.toVelvaToSuccess(
    placementId: String
): VelvaToResult.Success = VelvaToResult.Success(
    placementId = placementId,
    network = demandSource ?: "unknown",
    revenue = getNetPayoutCents(),
    requestId = requestId,
    uuid = UUID.randomUUID().toString(),
    impressionData = this
)
