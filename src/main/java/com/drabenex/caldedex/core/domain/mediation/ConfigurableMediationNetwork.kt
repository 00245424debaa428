package com.drabenex.caldedex.core.domain.mediation

/**
 * A network that takes settings changed after its initialisation (the user id).
 */
interface ConfigurableMediationNetwork {
    fun update(configuration: MediationAdapterConfiguration)
}
