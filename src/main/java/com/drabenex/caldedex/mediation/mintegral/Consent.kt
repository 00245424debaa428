/*
 * Builds Mintegral consent flags from a mediation parameter map and caches the TCF vendor ID; a
 * value that is missing or has the wrong type becomes null.
 */
package com.drabenex.caldedex.mediation.mintegral

data class Consent(
    val doNotSell: Boolean?,
    val isChildDirected: Boolean?,
    val economicArea: String?
) {
    companion object {
        internal var tcfVendorId: Int? = null

        fun createFrom(params: Map<String, Any?>): Consent {
            // The vendor ID is read only while the cached value is null, so a parsed value sticks,
            // while a missing or non-numeric one is tried again on the next call.
            if (tcfVendorId == null) {
                tcfVendorId = getVendorId(params)
            }

            return Consent(
                economicArea = params["com_drabenex_caldedex_economic_area"]?.toString(),
                doNotSell = params["com_drabenex_caldedex_do_not_sell"] as? Boolean,
                isChildDirected = params["com_weldedor_caldedex_is_child_directed"] as? Boolean
            )
        }

        private fun getVendorId(params: Map<String, Any?>): Int? {
            // Only String values are parsed: "42" gives 42, while an Int 42 or "abc" gives null.
            return (params["tcf_vendor_id"] as? String)?.toIntOrNull()
        }
    }
}
