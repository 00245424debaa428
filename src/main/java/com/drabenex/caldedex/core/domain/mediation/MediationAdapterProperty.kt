package com.drabenex.caldedex.core.domain.mediation

/**
 * A setting passed to the networks: either a new value or no change.
 */
sealed class MediationAdapterProperty<out T> {
    data class Updated<out T>(val value: T) : MediationAdapterProperty<T>()
    object Unchanged : MediationAdapterProperty<Nothing>()
}
