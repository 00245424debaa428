/*
 * Reads the DT Exchange load settings from an instance's params map: a required spot id plus the
 * consent parsed from the same map.
 */
package com.drabenex.caldedex.mediation.fyber

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal data class FyberLoadParams(
    val spotId: String,
    val consent: Consent,
) {
    companion object {
        // A missing or blank spot_id gives InvalidConfiguration.
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, FyberLoadParams> {
            // A value of any other type becomes null through the safe cast and fails like a
            // missing key.
            val spotId = params["spot_id"] as? String
            val consent = Consent.createFrom(params)
            // isNullOrBlank also rejects a spot id made only of spaces, for example "  ".
            return if (spotId.isNullOrBlank()) error(AdapterLoadError.InvalidConfiguration)
            else success(FyberLoadParams(spotId, consent))
        }
    }
}
