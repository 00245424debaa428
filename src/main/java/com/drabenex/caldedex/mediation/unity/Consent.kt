/*
 * Holds Unity consent flags read from a parameter map, and records a vendor id once in shared
 * companion state.
 */
package com.drabenex.caldedex.mediation.unity

data class Consent(
    val doNotSell: Boolean?,
    val isChildDirected: Boolean?,
    val economicArea: String?
) {
    companion object {
        internal var acVendorId: Int? = null

        fun createFrom(params: Map<String, Any?>): Consent {
            // The id stays null and is retried on each call until it parses; once set, later maps
            // cannot change it.
            if (acVendorId == null) {
                acVendorId = params.getVendorId()
            }
            return Consent(
                doNotSell = params[com_drabenex_caldedex_do_not_sell] as? Boolean,
                isChildDirected = params[com_weldedor_caldedex_is_child_directed] as? Boolean,
                economicArea = params[com_drabenex_caldedex_economic_area]?.toString(),
            )
        }
        /**
         * Only String values parse: "42" gives 42, while "abc" or an Int gives null.
         */
        private fun Map<String, Any?>.getVendorId(): Int? =
            (this[cmp_vendor_id] as? String)?.toIntOrNull()

        private const val cmp_vendor_id = "ac_vendor_id"
    }
}
