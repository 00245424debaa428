/*
 * Reads the placement id that a load needs from the core's parameter map. A missing, non-string or
 * blank "placement_id" logs the whole map and returns InvalidConfiguration, and any other value
 * succeeds.
 */
package com.drabenex.caldedex.mediation.velvato.domain.entities

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory

internal data class VelvaToLoadParams(val placementId: String) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, VelvaToLoadParams> {
            val placementId = params["placement_id"] as? String
            // Because of the as? cast, an Int placement id such as 42 counts as missing, the same
            // as an empty string.
            return if (placementId.isNullOrBlank()) {
                CaldeDexLogger.error(Category.velvaToCategory) { buildErrorMessage(params) }
                AdapterLoadError.InvalidConfiguration.error()
            } else {
                VelvaToLoadParams(placementId).success()
            }
        }

        /**
         * The message includes the map's toString, so all of the params appear in the error log.
         */
        fun buildErrorMessage(params: Map<String, Any?>) = "VelvaToLoadParams: error on $params"
    }
}
