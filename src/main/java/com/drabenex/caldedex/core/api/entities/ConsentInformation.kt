package com.drabenex.caldedex.core.api.entities

/**
 * Consent the app collected itself, passed to the networks with every ad request. A null value is
 * unknown.
 */
data class ConsentInformation @JvmOverloads constructor(
    val hasUserConsent: Boolean? = null,
    val isChildDirected: Boolean? = null,
    val doNotSell: Boolean? = null,
    val ageRestrictedUser: Boolean = false,
)
