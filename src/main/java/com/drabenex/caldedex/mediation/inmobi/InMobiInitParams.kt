/*
 * Builds InMobi start-up parameters from the configuration string map, taking its "account_id"
 * entry as the SDK key.
 */
package com.drabenex.caldedex.mediation.inmobi

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

data class InMobiInitParams(
    val sdkKey: String
) {
    companion object {
        /**
         * Yields InvalidConfiguration when the map is null, has no "account_id", or holds only
         * whitespace there; for example " " fails, while "abc" gives InMobiInitParams(sdkKey =
         * "abc").
         */
        fun createFrom(params: Map<String, String>?): Either<AdapterLoadError, InMobiInitParams> {
            return params?.get("account_id")
                ?.takeIf { it.isNotBlank() }
                ?.let { accountId ->
                    success(InMobiInitParams(accountId))
                }
                ?: error(AdapterLoadError.InvalidConfiguration)
        }
    }
}
