package com.drabenex.caldedex.mediation.ogury

/**
 * The privacy settings Ogury takes, read from the instance's params; null where the params carry
 * no value.
 */
internal data class Consent(
    val usOptout: Boolean?,
    val childDirected: Boolean?
) {
    companion object {
        private const val DO_NOT_SELL = "com_drabenex_caldedex_do_not_sell"
        private const val IS_CHILD_DIRECTED = "com_weldedor_caldedex_is_child_directed"

        fun createFrom(params: Map<String, Any?>): Consent =
            Consent(
                usOptout = params[DO_NOT_SELL] as? Boolean,
                childDirected = params[IS_CHILD_DIRECTED] as? Boolean
            )
    }
}
