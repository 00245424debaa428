/*
 * Reads the application id needed at init from the core's parameter map. A missing, non-string or
 * blank "app_id" logs the whole map and returns InvalidConfiguration, and any other value is
 * wrapped as success.
 */
package com.drabenex.caldedex.mediation.velvato.domain.entities

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.utils.velvaToCategory

internal data class VelvaToInitParams(val applicationId: String) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, VelvaToInitParams> {
            val applicationId = params["app_id"] as? String
            // The as? cast turns a non-string into null. For example, an "app_id" of 123 or "  "
            // both end up in the error branch.
            return if (applicationId.isNullOrBlank()) {
                CaldeDexLogger.error(Category.velvaToCategory) { buildErrorMessage(params) }
                AdapterLoadError.InvalidConfiguration.error()
            } else {
                VelvaToInitParams(applicationId).success()
            }
        }

        /**
         * The map's own toString is embedded, so every key and value shows up in the log.
         */
        fun buildErrorMessage(params: Map<String, Any?>) = "VelvaToInitParams: error on $params"
    }
}
