/*
 * Turns an optional parameter map into init settings, returning null when the map is absent or has
 * no usable app id.
 */
package com.drabenex.caldedex.mediation.vungle.entities

import kotlin.text.isBlank

internal class VungleInitParams(
    val appId: String,
    val consent: Consent
) {
    companion object {
        fun  createFrom(params: Map<String, Any?>?): VungleInitParams? {
            var initParams: VungleInitParams? = null
            params?.let {
                val appId = it["app_id"] as? String
                val isTest = (it["test"] as? String)?.toBoolean() ?: false
                val isVerbose = (it["verbose"] as? String)?.toBoolean() ?: false

                // Consent is read before the app id check, so the shared vendor id cache can be
                // filled even when null is returned.
                val consent = Consent.createFrom(params)

                if (appId != null && !appId.isBlank()) {

                    initParams = VungleInitParams(
                        appId = appId,
                        consent = consent,
                    )
                }
            }
            return initParams
        }
    }
}
