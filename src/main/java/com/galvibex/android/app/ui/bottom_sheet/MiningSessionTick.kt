/*
 * Advances the sheet's client-side mining count once per tick and stops the ticker when the
 * session cap is reached; resetMiningSession clears that count before asking for a refresh.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.os.Handler
import com.galvibex.android.app.databinding.BottomSheetMiningBinding

fun MiningBottomSheetFragment.tickMiningSession(binding: BottomSheetMiningBinding) {
    // Advance client-side display by this tick's contribution.
    pendingMicroTokens += (viewModel.mining.miningRate / 5142.857142857143)
        .toLong()

    val userSession = viewModel.mining.miningUser
    if ((userSession?.currentSessionMicroToken
            ?: 0L) <= (userSession?.currentSessionMicroTokenMined
            ?: 0L) + pendingMicroTokens
    ) {
        // Session cap reached: stop ticking, show final display, schedule a refresh.
        tickerActive = false
        // Pending becomes the cap minus the mined amount, e.g. 1,000,000 − 900,000 = 100,000, so
        // the display lands exactly on the cap.
        pendingMicroTokens = viewModel.mining.miningUser?.currentSessionMicroToken
            ?.minus(
                viewModel.mining.miningUser?.currentSessionMicroTokenMined
                    ?: 0L
            ) ?: 0L
        updateMiningDisplay(binding)
        Handler().postDelayed(
            MiningSheetDelayedTask(this, 0), 2000
        )
    } else {
        updateMiningDisplay(binding)
    }
}

fun MiningBottomSheetFragment.resetMiningSession() {
    pendingMicroTokens = 0
    viewModel.sessionEndPending = true
    viewModel.refresh()
}
