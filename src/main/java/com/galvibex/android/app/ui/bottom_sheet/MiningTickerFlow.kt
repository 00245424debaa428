package com.galvibex.android.app.ui.bottom_sheet

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * tickerActive is read only after each delay. Clearing it stops the flow after the current wait,
 * or before any emission if already false.
 */
fun MiningBottomSheetFragment.miningTickerFlow(initialDelayMs: Long, periodMs: Long) = flow {
    delay(initialDelayMs)
    while (tickerActive) {
        emit(Unit)
        delay(periodMs)
    }
}
