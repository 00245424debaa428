/*
 * Animates a placeholder winning number: while the view model's state is LOADING, it shows a
 * random formatted number below maxNumber.element and reposts itself every 50 ms. Once the state
 * changes, it shows the real winner stamp or "-" and stops reposting.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Handler
import android.widget.TextView

import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.viewModel.ClaimRaffleViewModel

import java.util.Random

import kotlin.jvm.internal.Ref

class LoadingWinningNumberRunnable(val fragment: ClaimRaffleFragment, val maxNumber: Ref.IntRef, val winningNumber: TextView) : Runnable {
    override fun run() {
        if (fragment.viewModel.state.value == ClaimRaffleViewModel.State.LOADING) {
            // replace with random number
            winningNumber.text = Utility.formatStamp(Random().nextInt(maxNumber.element), fragment.raffle.stampDigitCount)
            Handler().postDelayed(this, 50);
        } else {
            winningNumber.text = fragment.raffle.winnerData?.stamp?.let { stamp -> Utility.formatStamp(stamp, fragment.raffle.stampDigitCount) } ?: "-"
        }
    }
}
