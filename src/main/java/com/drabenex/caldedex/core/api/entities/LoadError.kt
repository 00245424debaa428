package com.drabenex.caldedex.core.api.entities

/**
 * Why a load failed.
 */
sealed class LoadError {
    /** The SDK was not initialised yet. */
    object NotInitialized : LoadError()

    /** The waterfall could not be fetched. */
    data class RequestFailed(val message: String?) : LoadError()

    /** No instance of the waterfall loaded an ad. */
    object NoFill : LoadError()
}
