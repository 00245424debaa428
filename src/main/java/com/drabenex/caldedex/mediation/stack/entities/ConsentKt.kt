/*
 * These are the parameter map keys read by Consent.createFrom. StackInitParams passes its whole
 * map there, so these keys sit alongside the init keys.
 */
@file:JvmName("ConsentKt")

package com.drabenex.caldedex.mediation.stack.entities

internal const val com_drabenex_caldedex_has_user_consent = "com_drabenex_caldedex_has_user_consent"

internal const val com_drabenex_caldedex_do_not_sell = "com_drabenex_caldedex_do_not_sell"

internal const val com_weldedor_caldedex_is_child_directed = "com_weldedor_caldedex_is_child_directed"

internal const val com_drabenex_caldedex_economic_area = "com_drabenex_caldedex_economic_area"
