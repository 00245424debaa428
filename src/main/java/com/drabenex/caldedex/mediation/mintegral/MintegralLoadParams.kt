/*
 * Builds MintegralLoadParams from an untyped map, reading each key with a safe cast so that a
 * missing or wrongly typed value becomes null instead of throwing. Only a null or blank unit_id
 * fails, with InvalidConfiguration. reward_id falls back to an empty string, and consent is read
 * from the same map.
 */
package com.drabenex.caldedex.mediation.mintegral

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

data class MintegralLoadParams(
    val unitId: String,
    val placementId: String?,
    val rewardId: String,
    val bidToken: String?,
    val consent: Consent,
) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, MintegralLoadParams> {
            val unitId = params["unit_id"] as? String
            val placementId = params["placement_id"] as? String
            val rewardId = params["reward_id"] as? String ?: ""
            val bidToken = params["bid_token"] as? String
            val consent = Consent.createFrom(params)

            return if (unitId.isNullOrBlank()) {
                error(AdapterLoadError.InvalidConfiguration)
            } else {
                success(MintegralLoadParams(unitId, placementId, rewardId, bidToken, consent))
            }
        }
    }
}
