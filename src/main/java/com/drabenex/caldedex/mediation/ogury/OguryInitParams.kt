/*
 * Checks the Ogury asset key in a String-valued params map that may itself be null, and wraps it
 * in the mediation layer's result type.
 */
package com.drabenex.caldedex.mediation.ogury

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal data class OguryInitParams(
    val assetKey: String
) {
    companion object {
        /**
         * A null map or a missing or blank "asset_key" yields InvalidConfiguration.
         */
        fun createFrom(params: Map<String, String>?): Either<AdapterLoadError, OguryInitParams> {
            // The safe call makes a null map behave like a missing key.
            val assetKey = params?.get("asset_key")
            return if (assetKey.isNullOrBlank()) {
                AdapterLoadError.InvalidConfiguration.error()
            } else {
                OguryInitParams(assetKey).success()
            }
        }
    }
}
