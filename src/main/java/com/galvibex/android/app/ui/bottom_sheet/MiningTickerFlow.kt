/*
 * Emits after initialDelay, then once per period, checking tickerActive before each emission and
 * stopping once it is false.
 */
package com.galvibex.android.app.ui.bottom_sheet

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

fun MiningBottomSheetFragment.miningTickerFlow(initialDelay: Duration, period: Duration) = flow {
    delay(initialDelay)
    while (tickerActive) {
        emit(Unit)
        delay(period)
    }
}
