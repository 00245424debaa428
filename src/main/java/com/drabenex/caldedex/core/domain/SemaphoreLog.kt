/*
 * Logging helpers for semaphore tracing, written under a SEMAPHORE category, that prefix each
 * message with its tag and an arrow.
 */
package com.drabenex.caldedex.core.domain

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

private val semaphoreTag = Category("SEMAPHORE")

/**
 * Example: tag "load" and message "x" give "load -> x"; an empty tag gives just "x". The message
 * lambda runs only when the string is built.
 */
private fun chainMessage(
    currentChain: String,
    message: () -> String
) = "${if (currentChain.isEmpty()) "" else "$currentChain -> "}${message()}"

private fun chainMessageRaw(
    currentChain: String,
    message: () -> String
) = "${if (currentChain.isEmpty()) "" else "$currentChain -> "}${message()}"

fun logError(
    tag: String,
    message: () -> String
) {
    CaldeDexLogger.error(semaphoreTag) { chainMessageRaw(tag, message) }
}

fun logDebug(
    tag: String,
    message: () -> String
) {
    CaldeDexLogger.debug(semaphoreTag) { chainMessage(tag, message) }
}
