/*
 * Builds a consent snapshot from a parameter map by reading two optional boolean flags on each
 * call, while caching a vendor id that is shared across all calls.
 */
package com.drabenex.caldedex.mediation.vungle.entities

import kotlin.text.toIntOrNull

internal data class Consent(
    val doNotSell: Boolean?,
    val isChildDirected: Boolean?
) {
    companion object {
        internal var acVendorId: Int? = null

        private fun getVendorId(params: Map<String, Any?>): Int? =
            (params["ac_vendor_id"] as? String)?.toIntOrNull()

        fun createFrom(params: Map<String, Any?>): Consent {
            // The vendor id is kept from the first map that yields a parseable one, and later maps
            // never replace it.
            if (acVendorId == null) {
                acVendorId = getVendorId(params)
            }
            return Consent(
                doNotSell = params["com_drabenex_caldedex_do_not_sell"] as? Boolean,
                isChildDirected = params["com_weldedor_caldedex_is_child_directed"] as? Boolean
            )
        }
    }
}
