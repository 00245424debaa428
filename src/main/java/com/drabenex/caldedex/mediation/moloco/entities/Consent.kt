/*
 * Builds the privacy flags for Moloco from an instance's params; each flag is null unless the map
 * holds a Boolean under its key, so a String such as "true" gives null.
 */
package com.drabenex.caldedex.mediation.moloco.entities

internal data class Consent(
    val gdprConsent: Boolean?,
    val ageRestricted: Boolean?,
    val ccpaOptOut: Boolean?
) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Consent =
            Consent(
                gdprConsent = params["com_drabenex_caldedex_has_user_consent"] as? Boolean,
                ageRestricted = params["com_weldedor_caldedex_is_child_directed"] as? Boolean,
                ccpaOptOut = params["com_drabenex_caldedex_do_not_sell"] as? Boolean
            )
    }
}
