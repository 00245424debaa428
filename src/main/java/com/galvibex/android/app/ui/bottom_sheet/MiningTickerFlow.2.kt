package com.galvibex.android.app.ui.bottom_sheet

import kotlinx.coroutines.delay

/**
 * Suspends for initialDelay and returns; it emits nothing and reads no other argument.
 */
suspend fun miningTickerFlow(
    initialDelay: Long,
    period: Long,
    fragment: MiningCustomBottomSheetFragment
) {
    delay(initialDelay)
}
