/*
 * Extracts the placement id that a Unity ad load needs, rejecting a missing or blank one with
 * InvalidConfiguration.
 */
package com.drabenex.caldedex.mediation.unity

import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal data class UnityLoadParams(
    val placementId: String,
) {
    companion object {
        fun createFrom(params: Map<String, String>): Either<AdapterLoadError, UnityLoadParams> {
            val placementId = params["placement_id"]
            return when {
                placementId.isNullOrBlank() -> error(AdapterLoadError.InvalidConfiguration)
                else -> success(UnityLoadParams(placementId))
            }
        }
    }
}
