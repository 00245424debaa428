/*
 * These are the parameter map keys read by the Unity Consent.createFrom. They match the stack
 * module's keys of the same names.
 */
@file:JvmName("ConsentKt")

package com.drabenex.caldedex.mediation.unity

internal const val com_drabenex_caldedex_do_not_sell = "com_drabenex_caldedex_do_not_sell"

internal const val com_weldedor_caldedex_is_child_directed = "com_weldedor_caldedex_is_child_directed"

internal const val com_drabenex_caldedex_economic_area = "com_drabenex_caldedex_economic_area"
