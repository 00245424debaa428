/*
 * Turns the mediation parameter map into Pangle init settings, returning an Either with either the
 * parsed params or InvalidConfiguration.
 */
package com.drabenex.caldedex.mediation.pangle.entities

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.pangle.utils.category

private const val ERROR_MESSAGE = "PangleInitParams: error on"

internal data class PangleInitParams(
    val appId: String,
    val debug: Boolean,
    val consent: Consent
) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, PangleInitParams> {
            val appId = params["app_id"] as? String
            // Only a value whose text is "true", ignoring case, sets debug; a missing key becomes
            // the text "null" and so false.
            val debug = params["test"].toString().toBoolean()
            // Consent is parsed before the app id check, so the shared vendor id may be stored
            // even when this call returns an error.
            val consent = Consent.createFrom(params)
            return if (appId.isNullOrBlank()) {
                CaldeDexLogger.error(Category.category) { "$ERROR_MESSAGE $params" }
                AdapterLoadError.InvalidConfiguration.error()
            } else {
                PangleInitParams(appId, debug, consent).success()
            }
        }
    }
}
