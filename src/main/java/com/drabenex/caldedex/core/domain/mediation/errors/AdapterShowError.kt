package com.drabenex.caldedex.core.domain.mediation.errors

/**
 * Why a network adapter could not show its ad.
 */
sealed class AdapterShowError {
    data class ShowFailed(val code: Int? = null, val message: String? = null) : AdapterShowError()
}
