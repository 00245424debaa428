/*
 * Builds consent flags from a mediation parameter map. Every createFrom call also shares one
 * companion-level acVendorId, which the Pangle consent code reads later.
 */
package com.drabenex.caldedex.mediation.pangle.entities

internal data class Consent(
    val doNotSell: Boolean?,
    val isChildDirected: Boolean?,
    val economicArea: String?
) {
    companion object {
        internal var acVendorId: Int? = null

        private fun Map<String, Any?>.getVendorId(): Int? = (this["ac_vendor_id"] as? String)?.toIntOrNull()

        fun createFrom(params: Map<String, Any?>): Consent {
            // The vendor id is only read while none has been stored yet
            if (acVendorId == null) acVendorId = params.getVendorId()
            // A key holding the wrong type gives null instead of failing, while economicArea takes
            // any non-null value as text.
            return Consent(
                doNotSell = params["com_drabenex_caldedex_do_not_sell"] as? Boolean,
                isChildDirected = params["com_weldedor_caldedex_is_child_directed"] as? Boolean,
                economicArea = params["com_drabenex_caldedex_economic_area"]?.toString()
            )
        }
    }
}
