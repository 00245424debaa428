/*
 * Runs a one-shot callback after a delay that can be paused and resumed, counting down in fixed
 * steps on a coroutine so that the remaining time is kept across a pause. schedule() stores the
 * time and callback and starts the countdown only while running. pause() cancels the job but keeps
 * both values, and resume() reschedules them when no job is active. stop() clears both so that a
 * later resume() does nothing.
 */
package com.drabenex.caldedex.core.domain.banner

import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PausableTimer(
    private val coroutineContext: CoroutineContext,
    private val taskName: String,
    private val uuid: String
) {
    /**
     * The step size of the countdown. Time is only subtracted after a full step, so schedule(500)
     * goes 500→300→100→-100 and fires after three steps, 600 ms.
     */
    private val interval = 200L
    private val remainingMs = AtomicLong(0)
    private var job: Job? = null
    private var onCompleted: (() -> Unit)? = null
    private var running = true

    fun schedule(ms: Long, onEvent: () -> Unit) {
        // A new schedule replaces any countdown in progress and its callback.
        job?.cancel()
        remainingMs.set(ms)
        onCompleted = onEvent

        // While paused, only the time and callback are stored, and resume() starts them later.
        if (running) {
            logDebug { logScheduling(taskName, ms) }
            job = CoroutineScope(coroutineContext).launch {
                // Counts down in steps so the remaining time is kept when paused
                while (remainingMs.get() > 0) {
                    delay(interval)
                    remainingMs.addAndGet(-interval)
                }
                logDebug { logTriggering(taskName) }
                // Clears the callback and remaining time so a later resume() cannot fire the event
                // again. Done before the event so a schedule() made by it is kept.
                onCompleted = null
                remainingMs.set(0L)
                onEvent()
            }
        }
    }

    fun pause() {
        logDebug { logPaused(taskName) }
        running = false
        job?.cancel()
    }

    fun resume() {
        logDebug { logResumed(taskName) }
        running = true
        // A job that was cancelled by pause(), or that finished, is not active. It is restarted
        // with the time left. After completion, onCompleted is null, so nothing runs.
        if (job == null || job?.isActive == false) {
            onCompleted?.let { schedule(remainingMs.get(), it) }
        }
    }

    fun stop() {
        // Clearing these before cancelling means a later resume() finds no callback to reschedule.
        onCompleted = null
        remainingMs.set(0L)
        job?.takeIf { it.isActive }?.apply {
            logDebug { logStopped(taskName) }
            cancel()
        }
    }

    private fun logDebug(message: () -> String) =
        CaldeDexLogger.debug(Category.banner) { "($uuid) ${message()}" }

    private fun logScheduling(taskName: String, milliseconds: Long) =
        "Scheduling $taskName in $milliseconds ms"

    private fun logTriggering(taskName: String) =
        "Triggering $taskName..."

    private fun logPaused(taskName: String) =
        "$taskName is now paused"

    private fun logResumed(taskName: String) =
        "$taskName is now resumed"

    private fun logStopped(taskName: String) =
        "$taskName has been stopped"
}
