/*
 * Parses the placement id for an ad load from a string map and returns InvalidConfiguration when
 * it cannot be used.
 */
package com.drabenex.caldedex.mediation.inmobi

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

data class InMobiLoadParams(val placementId: Long) {
    companion object {
        private const val PLACEMENT_ID_KEY = "placement_id"

        fun createFrom(params: Map<String, String>): Either<AdapterLoadError, InMobiLoadParams> {
            // A missing key or a value that isn't a valid Long, such as abc, becomes null; the
            // string 1234 parses to 1234.
            val placementId = params[PLACEMENT_ID_KEY]?.toLongOrNull()
            return if (placementId != null) {
                InMobiLoadParams(placementId).success()
            } else {
                AdapterLoadError.InvalidConfiguration.error()
            }
        }
    }
}
