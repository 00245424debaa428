/*
 * Checks the per-load parameter map for a Pangle ad request, pairing the placement id with consent
 * flags or returning InvalidConfiguration when the id is unusable.
 */
package com.drabenex.caldedex.mediation.pangle.entities

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.utils.category

private const val ERROR_MESSAGE = "PangleLoadParams: error on"

internal data class PangleLoadParams(val placementId: String, val consent: Consent) {

    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, PangleLoadParams> {
            val placementId = params["placement_id"] as? String
            val consent = Consent.createFrom(params)
            // A blank id such as "  " fails the same way as a missing or non-string one, and the
            // whole map is logged before the error is returned.
            return if (placementId.isNullOrBlank()) {
                CaldeDexLogger.error(Category.category) { "$ERROR_MESSAGE $params" }
                AdapterLoadError.InvalidConfiguration.error()
            } else {
                PangleLoadParams(placementId, consent).success()
            }
        }
    }
}
