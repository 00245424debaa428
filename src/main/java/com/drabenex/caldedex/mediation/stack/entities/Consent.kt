/*
 * Holds the stack consent flags, each null when unset, and builds them from a loose parameter map.
 */
package com.drabenex.caldedex.mediation.stack.entities

data class Consent(
    val hasUserConsent: Boolean?,
    val doNotSell: Boolean?,
    val isChildDirected: Boolean?,
    val economicArea: String?
) {
    companion object {

        /**
         * A flag of the wrong type becomes null, so the string "true" gives null, while
         * economicArea accepts any value through toString.
         */
        fun createFrom(params: Map<String, Any?>): Consent =
            Consent(
                hasUserConsent = params[com_drabenex_caldedex_has_user_consent] as? Boolean,
                doNotSell = params[com_drabenex_caldedex_do_not_sell] as? Boolean,
                isChildDirected = params[com_weldedor_caldedex_is_child_directed] as? Boolean,
                economicArea = params[com_drabenex_caldedex_economic_area]?.toString()
            )
    }
}
