package com.drabenex.caldedex.core.api.entities

/**
 * Why an ad could not be shown.
 */
sealed class ShowError(val message: String) {
    /** No load was asked for the placement. */
    object NotRequested : ShowError("Ad not requested")

    /** The ad is still loading. */
    object Loading : ShowError("Ad still loading")

    /** The network failed to show its ad. */
    class Failed(message: String) : ShowError(message)

    override fun toString(): String = message
}
