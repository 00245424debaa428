/*
 * Validates the Moloco load settings from an instance's params: the ad unit id has to be a
 * non-blank String, while the bid response is taken as it is.
 */
package com.drabenex.caldedex.mediation.moloco.entities

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal data class MolocoLoadParams(
    val adUnitId: String,
    val bidResponse: String?
) {
    companion object {
        // Only ad_unit_id is required; bid_response is the server bid's markup, absent for a
        // waterfall instance.
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, MolocoLoadParams> {
            val adUnitId = params["ad_unit_id"] as? String
            // bid_response is not checked for blankness; a value that is not a String becomes
            // null.
            return if (adUnitId.isNullOrBlank()) error(AdapterLoadError.InvalidConfiguration)
            else success(MolocoLoadParams(adUnitId, params["bid_response"] as? String))
        }
    }
}
