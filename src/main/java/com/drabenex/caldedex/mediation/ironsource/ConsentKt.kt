/*
 * Map keys that Consent.createFrom reads the consent flags and the vendor id from.
 */
package com.drabenex.caldedex.mediation.ironsource

internal const val PARAM_DO_NOT_SELL = "com_drabenex_caldedex_do_not_sell"
internal const val PARAM_ECONOMIC_AREA = "com_drabenex_caldedex_economic_area"
internal const val PARAM_IS_CHILD_DIRECTED = "com_weldedor_caldedex_is_child_directed"
internal const val PARAM_AC_VENDOR_ID = "ac_vendor_id"
