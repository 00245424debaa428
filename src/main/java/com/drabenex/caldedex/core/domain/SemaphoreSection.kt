package com.drabenex.caldedex.core.domain

/**
 * Runs blocks one at a time under a name used in the logs.
 */
internal interface SemaphoreSection {
    suspend fun withSemaphore(name: String, block: suspend () -> Unit)
}
