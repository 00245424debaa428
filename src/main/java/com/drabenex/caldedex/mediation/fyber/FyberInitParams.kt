/*
 * Reads the DT Exchange start settings from an instance's params map: a required app id plus the
 * consent, which is parsed from the same map.
 */
package com.drabenex.caldedex.mediation.fyber

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal data class FyberInitParams(
    val appId: String,
    val consent: Consent,
) {
    companion object {
        // A missing or blank app_id gives InvalidConfiguration.
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, FyberInitParams> {
            // A value that is not a String fails the safe cast, gives null and so counts as
            // missing.
            val appId = params["app_id"] as? String
            // Consent is parsed even when app_id is invalid, and is then dropped with the error.
            val consent = Consent.createFrom(params)
            return if (appId.isNullOrBlank()) error(AdapterLoadError.InvalidConfiguration)
            else success(FyberInitParams(appId, consent))
        }
    }
}
