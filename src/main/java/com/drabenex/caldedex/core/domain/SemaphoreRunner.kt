/*
 * Serializes suspend blocks through a one-permit semaphore, so only one block runs at a time among
 * callers sharing a runner. Each run logs acquire and release with the block's hash code and the
 * free permit count. Failures other than cancellation are logged and swallowed, while cancellation
 * is rethrown after the permit is released.
 */
package com.drabenex.caldedex.core.domain

import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.cancellation.CancellationException

internal class SemaphoreRunner : SemaphoreSection {
    /**
     * One permit makes this a mutual-exclusion lock that is not reentrant: a block calling
     * withSemaphore on the same runner would suspend forever.
     */
    private val semaphore = Semaphore(1)

    override suspend fun withSemaphore(
        name: String,
        block: suspend () -> Unit
    ) {
        // Logged before acquiring, so a count of 0 shows another block holds the permit and this
        // caller will wait.
        logDebug("$name(semaphore)") {
            acquireMessage(block, this)
        }
        // Acquiring outside runCatching means a cancellation while waiting throws here with no
        // permit taken, so nothing is released.
        semaphore.acquire()
        // Failures are caught and logged, never rethrown, so the permit is released whether the
        // block succeeds or throws. Cancellation is rethrown once the permit is released.
        runCatching { block() }
            .onFailure { if (it !is CancellationException) logError("$name(semaphore)") { errorMessage(block, it) } }
            .also {
                // Logged before release, so the count here is normally 0.
                logDebug("$name(semaphore)") { releaseMessage(block, this) }
                semaphore.release()
            }
            .onFailure { if (it is CancellationException) throw it }
    }

    private companion object {
        fun acquireMessage(
            block: Function<*>,
            semaphoreRunner: SemaphoreRunner
        ) = "acquire ${block.hashCode()} with ${semaphoreRunner.semaphore.availablePermits} of 1 permits"

        fun releaseMessage(
            block: Function<*>,
            semaphoreRunner: SemaphoreRunner
        ) = "release ${block.hashCode()} with ${semaphoreRunner.semaphore.availablePermits} of 1 permits"

        fun errorMessage(
            block: Function<*>,
            error: Throwable
        ) = "error executing ${block.hashCode()}: ${error.message}"
    }
}
