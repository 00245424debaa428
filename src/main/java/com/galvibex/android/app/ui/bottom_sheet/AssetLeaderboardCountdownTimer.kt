/*
 * Counts down to the leaderboard's end once a second, writing the remaining time into the sheet
 * and closing the sheet when time runs out.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.os.CountDownTimer
import com.galvibex.android.app.utility.DateUtils

class AssetLeaderboardCountdownTimer(private val fragment: AssetLeaderboardBottomSheetFragment, duration: Long) : CountDownTimer(
    duration,
    1000L
) {

    override fun onFinish() {
        fragment.dismissAllowingStateLoss()
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.tvTimeLeft.text = DateUtils.formatDuration(millisUntilFinished)
    }
}
