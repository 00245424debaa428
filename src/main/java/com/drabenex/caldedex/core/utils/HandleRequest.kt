package com.drabenex.caldedex.core.utils

import kotlinx.coroutines.CancellationException

/** Runs a request, giving its failure (not a cancellation) as a failed Result. */
internal suspend fun <T> handleRequest(block: suspend () -> T): Result<T> = try {
    Result.success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}
