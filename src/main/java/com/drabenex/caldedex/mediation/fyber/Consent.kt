/*
 * Builds a Consent from a parameter map by reading two optional flags. It also keeps a vendor id
 * in shared companion state, which every later call reuses.
 */
package com.drabenex.caldedex.mediation.fyber

internal data class Consent(
    val doNotSell: Boolean?,
    val isChildDirected: Boolean?,
) {
    companion object {
        // Taken from the first params that carry a vendor id and kept for later calls
        internal var tcfVendorId: Int? = null

        fun createFrom(params: Map<String, Any?>): Consent {
            // Only the first non-null vendor id is kept. A missing or non-numeric "tcf_vendor_id"
            // leaves it null, so a later call can still set it. Flag values that are absent or not
            // Boolean become null.
            if (tcfVendorId == null) {
                tcfVendorId = params.getVendorId()
            }
            return Consent(
                doNotSell = params["com_drabenex_caldedex_do_not_sell"] as? Boolean,
                isChildDirected = params["com_weldedor_caldedex_is_child_directed"] as? Boolean
            )
        }

        private fun Map<String, Any?>.getVendorId(): Int? =
            (this["tcf_vendor_id"] as? String)?.toIntOrNull()
    }

    override fun toString(): String {
        return "Consent(doNotSell=$doNotSell, isChildDirected=$isChildDirected)"
    }
}
