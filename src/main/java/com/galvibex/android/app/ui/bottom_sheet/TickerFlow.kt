package com.galvibex.android.app.ui.bottom_sheet

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * Never completes by itself; emission stops only when the collector is cancelled.
 */
fun tickerFlow(initialDelayMs: Long = 0, periodMs: Long) = flow {
    delay(initialDelayMs)
    while (true) {
        emit(Unit)
        delay(periodMs)
    }
}
