package com.drabenex.caldedex.core.domain.consent

/**
 * The consent passed to a bidding network with its bid request.
 */
data class ConsentConfiguration(
    val hasUserConsent: Boolean?,
    val isChildDirected: Boolean?,
    val doNotSell: Boolean?,
    val economicArea: String?,
)
