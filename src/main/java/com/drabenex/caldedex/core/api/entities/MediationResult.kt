package com.drabenex.caldedex.core.api.entities

/**
 * Which networks of the session initialised after the init.
 */
data class MediationResult(
    val initializedNetworks: List<String>,
    val failedNetworks: List<String>,
)
