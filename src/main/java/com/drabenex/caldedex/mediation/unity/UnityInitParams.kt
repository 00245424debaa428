/*
 * Builds the Unity initialization settings from a loosely typed map, failing with
 * InvalidConfiguration when no usable game id is present.
 */
package com.drabenex.caldedex.mediation.unity

import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

@Suppress("LongParameterList")
data class UnityInitParams(
    val gameId: String,
    val isTest: Boolean,
    val isVerbose: Boolean,
    val unityFullscreenUniqueRequestIdEnabled: Boolean,
) {
    companion object {
        fun createFrom(params: Map<String, Any>?): Either<AdapterLoadError, UnityInitParams> {
            val gameId = params?.get("game_id")?.toString()
            // Each value goes through toString and String?.toBoolean, so only a case-insensitive
            // "true" (a Boolean true or "TRUE") gives true; "1", other text or a missing key gives
            // false.
            val isTest = params?.get("test")?.toString().toBoolean()
            val isVerbose = params?.get("verbose")?.toString().toBoolean()
            val unityFullscreenUniqueRequestIdEnabled =
                params?.get("adapter_unity_fullscreen_unique_request_id")?.toString().toBoolean()
            return when {
                // A null map, a missing key or a blank value such as " " all end here.
                gameId.isNullOrBlank() -> error(AdapterLoadError.InvalidConfiguration)
                else -> success(UnityInitParams(gameId, isTest, isVerbose, unityFullscreenUniqueRequestIdEnabled))
            }
        }
    }
}
