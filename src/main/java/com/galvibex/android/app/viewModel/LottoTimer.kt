/*
 * Counts down to a lotto draw in one-second steps and keeps LottoViewModel's "draws in" label
 * current. LottoApiCallback creates and starts a new timer with the milliseconds left. Each tick
 * rewrites timerText, and the end posts timerFinished.
 */
package com.galvibex.android.app.viewModel

import android.os.CountDownTimer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import java.util.Locale

/**
 * total is in milliseconds, and 1000 is the tick interval.
 */
class LottoTimer(total: Long, private val viewModel: LottoViewModel) : CountDownTimer(total, 1000) {

    override fun onFinish() {
        viewModel.timerFinished.postValue(true)
        cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The label is still formatted after this branch runs; cancel() stops later ticks, not the
        // rest of this call.
        if (millisUntilFinished < 0) {
            viewModel.timerFinished.postValue(true)
            cancel()
        }

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        // Takes the remainder first, then divides. 3,725,000 ms gives 0 days, 1 hour, 2 minutes
        // and 5 seconds, shown as "1h 2m"; 125,000 ms shows as "2m 5s".
        val elapsedDays = millisUntilFinished / daysInMilli
        val elapsedHours = millisUntilFinished % daysInMilli / hoursInMilli
        val elapsedMinutes = millisUntilFinished % hoursInMilli / minutesInMilli
        val elapsedSeconds = millisUntilFinished % minutesInMilli / secondsInMilli

        val format = when {
            elapsedDays > 0 -> String.format(Locale.ENGLISH, "%dd %dh %dm", elapsedDays.toInt(), elapsedHours.toInt(), elapsedMinutes.toInt())
            elapsedHours > 0 -> String.format(Locale.ENGLISH, "%dh %dm", elapsedHours.toInt(), elapsedMinutes.toInt())
            else -> String.format(Locale.ENGLISH, "%dm %ds", elapsedMinutes.toInt(), elapsedSeconds.toInt())
        }

        viewModel.timerText.set(AppController.appContext.getString(R.string.text_draws_in, format))
    }
}
