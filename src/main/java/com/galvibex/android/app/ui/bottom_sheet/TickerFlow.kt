/*
 * A cold flow that emits after initialDelay, then every period, with no end until its collector is
 * cancelled.
 */
package com.galvibex.android.app.ui.bottom_sheet

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

fun tickerFlow(initialDelay: Duration = Duration.ZERO, period: Duration) = flow {
    delay(initialDelay)
    while (true) {
        emit(Unit)
        delay(period)
    }
}
