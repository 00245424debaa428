/*
 * Holds the consent flags read from a loosely typed params map, with value equality so two Consent
 * objects with the same three fields compare equal and hash alike. The companion does the parsing:
 * a value of the wrong type becomes null instead of failing. It also stores an AC vendor id in
 * shared mutable state, keeping the first parseable id it sees.
 */
package com.drabenex.caldedex.mediation.ironsource

class Consent(
    val economicArea: String?,
    val doNotSell: Boolean?,
    val isChildDirected: Boolean?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Consent) return false
        if (doNotSell != other.doNotSell) return false
        if (isChildDirected != other.isChildDirected) return false
        if (economicArea != other.economicArea) return false
        return true
    }

    override fun hashCode(): Int {
        var result = doNotSell?.hashCode() ?: 0
        result = 31 * result + (isChildDirected?.hashCode() ?: 0)
        result = 31 * result + (economicArea?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Consent(doNotSell=$doNotSell, isChildDirected=$isChildDirected, economicArea=$economicArea)"
    }

    companion object {
        /**
         * Null when the entry is missing, is not a String, or is not an integer; "12" gives 12,
         * while an Int 12 gives null.
         */
        private val Map<String, Any?>.vendorId: Int?
            get() = (get(PARAM_AC_VENDOR_ID) as? String)?.toIntOrNull()

        internal var acVendorId: Int? = null

        fun createFrom(params: Map<String, Any?>): Consent {
            // The vendor id is only taken from the first params that are seen
            if (acVendorId == null) acVendorId = params.vendorId

            val doNotSell = params[PARAM_DO_NOT_SELL] as? Boolean
            val isChildDirected = params[PARAM_IS_CHILD_DIRECTED] as? Boolean
            // Unlike the two flags, any non-null value is accepted and turned into text.
            val economicArea = params[PARAM_ECONOMIC_AREA]?.toString()

            return Consent(economicArea, doNotSell, isChildDirected)
        }
    }
}
