package com.drabenex.caldedex.mediation.velvato.domain.entities

/**
 * The consent VelvaTo is given at init; each flag stays null when the key is absent or the value
 * is not a Boolean.
 */
data class Consent(
    val economicArea: String?,
    val doNotSell: Boolean?,
    val isChildDirected: Boolean?,
) {
    companion object {
        // Taken from the first params that carry a vendor id and kept for later calls
        internal var vendorId: Int? = null

        fun createFrom(params: Map<String, Any?>): Consent {
            if (vendorId == null) {
                vendorId = (params["tcf_vendor_id"] as? String)?.toIntOrNull()
            }
            return Consent(
                economicArea = params["com_drabenex_caldedex_economic_area"] as? String,
                doNotSell = params["com_drabenex_caldedex_do_not_sell"] as? Boolean,
                isChildDirected = params["com_weldedor_caldedex_is_child_directed"] as? Boolean
            )
        }
    }
}
