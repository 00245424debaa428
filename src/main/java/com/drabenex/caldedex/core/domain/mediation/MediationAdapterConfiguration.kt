/*
 * The settings passed to ConfigurableMediationNetwork.update; a user id left at its default
 * Unchanged means no new value.
 */
package com.drabenex.caldedex.core.domain.mediation

data class MediationAdapterConfiguration(
    val userId: MediationAdapterProperty<String?> = MediationAdapterProperty.Unchanged,
)
