/*
 * Reads the Mintegral app ID, app key and consent from a parameter map and returns either success
 * with all three or an InvalidConfiguration error.
 */
package com.drabenex.caldedex.mediation.mintegral

import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

data class MintegralInitParams(
    val appId: String,
    val appKey: String,
    val consent: Consent
) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, MintegralInitParams> {

            val appId = params["app_id"] as? String
            val appKey = params["app_key"] as? String
            // Consent is built before validation, so its vendor ID caching runs even when this
            // config is rejected.
            val consent = Consent.createFrom(params)

            // A value that is null, not a String, empty or whitespace-only fails here; for
            // example, an app_key of " " gives InvalidConfiguration.
            return if (
                appId.isNullOrBlank() ||
                appKey.isNullOrBlank()
            ) {
                error(AdapterLoadError.InvalidConfiguration)
            } else {
                success(MintegralInitParams(appId = appId, appKey = appKey, consent = consent))
            }
        }
    }
}
