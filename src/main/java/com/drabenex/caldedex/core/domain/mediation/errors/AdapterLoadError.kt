package com.drabenex.caldedex.core.domain.mediation.errors

/**
 * Why a network adapter could not be created or could not load an ad.
 */
sealed class AdapterLoadError {
    /** The network's request failed; code and message are the network's own, adapterCode the adapter's. */
    data class RequestFailed(
        val code: Int? = null,
        val adapterCode: String? = null,
        val message: String? = null,
    ) : AdapterLoadError()

    /** The parameters served for the instance are missing or invalid. */
    object InvalidConfiguration : AdapterLoadError()

    /** The network SDK failed to initialise. */
    object Initialization : AdapterLoadError()

    /** The network SDK is already initialised with other parameters. */
    object ReInitialization : AdapterLoadError()

    object Unexpected : AdapterLoadError()
}
