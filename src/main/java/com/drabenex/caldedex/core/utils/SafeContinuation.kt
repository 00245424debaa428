package com.drabenex.caldedex.core.utils

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * A continuation that takes only the first result: networks may call their callbacks more than
 * once (a load that fails after it succeeded), and a second resume would crash.
 */
class SafeContinuation<T>(private val continuation: Continuation<T>) : (T) -> Unit {
    private val resumed = AtomicBoolean(false)

    fun resume(value: T) {
        if (resumed.compareAndSet(false, true)) {
            continuation.resume(value)
        }
    }

    override operator fun invoke(value: T) = resume(value)
}

/**
 * Suspends on a network's callback API: block starts the call on [context] and hands the
 * continuation to the callback, which resumes it with the result.
 */
suspend fun <T> wrapCallback(context: CoroutineContext, block: (SafeContinuation<T>) -> Unit): T =
    withContext(context) {
        suspendCancellableCoroutine { continuation -> block(SafeContinuation(continuation)) }
    }
