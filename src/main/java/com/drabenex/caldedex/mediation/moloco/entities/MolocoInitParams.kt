/*
 * Validates the Moloco app key from an instance's params and turns it, together with the
 * application context, into the SDK's own init params type, which is imported under an alias
 * because the names clash.
 */
package com.drabenex.caldedex.mediation.moloco.entities

import android.content.Context
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.moloco.sdk.publisher.init.MolocoInitParams as SdkInitParams

internal data class MolocoInitParams(
    val appKey: String
) {
    /**
     * The context is supplied at conversion and is not part of this class, so two params with the
     * same key compare equal.
     */
    fun toMolocoInitParams(applicationContext: Context): SdkInitParams =
        SdkInitParams(applicationContext, appKey)

    companion object {
        // A missing or blank app_key gives InvalidConfiguration.
        fun create(params: Map<String, Any?>): Either<AdapterLoadError, MolocoInitParams> {
            // A value that is not a String fails the safe cast and is treated like a missing key.
            val appKey = params["app_key"] as? String
            return if (appKey.isNullOrBlank()) error(AdapterLoadError.InvalidConfiguration)
            else success(MolocoInitParams(appKey))
        }
    }
}
