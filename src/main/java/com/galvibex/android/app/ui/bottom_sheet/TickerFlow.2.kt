package com.galvibex.android.app.ui.bottom_sheet

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits once after initialDelay, then once every period, until the collecting coroutine is
 * cancelled.
 */
suspend fun FlowCollector<Unit>.tickerFlow(
    initialDelay: Long,
    period: Long
) {
    delay(initialDelay)
    emit(Unit)

    while (true) {
        delay(period)
        emit(Unit)
    }
}
