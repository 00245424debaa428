/*
 * Parses per-request load settings from a parameter map and yields null unless a non-blank
 * placement id is present; consent goes through the same shared parser used at init.
 */
package com.drabenex.caldedex.mediation.vungle.entities

import kotlin.text.isNotBlank

internal class VungleLoadParams(
    val placementId: String,
    val adMarkup: String?,
    val consent: Consent,
    val useAppContextForBanner: Boolean,
    val useAppContextForFullscreen: Boolean
) {
    companion object {
        fun createFrom(params: Map<String, Any?>): VungleLoadParams? {
            val placementId = params["placement_id"] as? String
            val isTest = (params["test"] as? String)?.toBoolean() ?: false
            val isVerbose = (params["verbose"] as? String)?.toBoolean() ?: false
            val adMarkup = params["ad_markup"] as? String

            val consent = Consent.createFrom(params)

            // Any value type is accepted through toString, so both a Boolean true and the string
            // "true" enable it; any other value, or a missing key, gives false.
            val useAppContextForBanner = params["adapter_vungle_use_application_context_for_banner"]?.toString()?.toBoolean() ?: false
            val useAppContextForFullscreen = params["adapter_vungle_use_application_context_for_fullscreen"]?.toString()?.toBoolean() ?: false

            // A blank or missing placement id, such as "  ", rejects the whole request even if ad
            // markup is present.
            return if (placementId != null && placementId.isNotBlank()) {
                VungleLoadParams(
                    placementId = placementId,
                    adMarkup = adMarkup,
                    consent = consent,
                    useAppContextForBanner = useAppContextForBanner,
                    useAppContextForFullscreen = useAppContextForFullscreen
                )
            } else {
                null
            }
        }
    }
}
