/*
 * Shows a countdown to the given end time in a row's timer text, updated once a second. Each bind
 * cancels the timer started by the previous bind before creating a new one, so one instance never
 * keeps two timers writing to views. data() always returns true and carries no row data.
 */
package com.galvibex.android.app.adapter.view_type.game

import android.os.CountDownTimer
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutNewMissionsRowBinding
import com.galvibex.android.app.utility.DateUtils
import java.util.Locale

data class NewMissionsViewType(
        private val endtime: String
) : ViewType<Boolean> {

    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_new_missions_row
    }

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutNewMissionsRowBinding
        this.countDownTimer?.cancel()
        val textview = binding.timer
        // The duration comes from DateUtils for the end-time string, ticking every 1000 ms.
        this.countDownTimer = object : CountDownTimer(DateUtils.getMillisUntilEnd(endtime), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val millis = millisUntilFinished
                // Example: 3,723,000 ms gives hour 1, min 2 and sec 3, shown as "1H 2M 03S".
                val hour = millis / (1000 * 60 * 60) % 24
                val min = millis / (1000 * 60) % 60
                val sec = (millis / 1000).toInt() % 60
                textview.text = String.format(Locale.ENGLISH, "%dH %dM %02dS", hour.toInt(), min.toInt(), sec)
            }

            override fun onFinish() {}
        }
        this.countDownTimer?.start()
    }

    override fun data(): Boolean {
        return true
    }
}
