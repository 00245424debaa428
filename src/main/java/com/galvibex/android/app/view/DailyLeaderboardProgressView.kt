/*
 * Shows the user's stored ticket count against a target, both as text and as a percentage bar, and
 * replaces the target text with a completed label once the target is reached.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewDailyLeaderboardProgressBinding
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

class DailyLeaderboardProgressView : LinearLayout {
    var binding: ViewDailyLeaderboardProgressBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        binding = ViewDailyLeaderboardProgressBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun setData(minimalTicketsCount: Int) {
        val currentTickets = PrefsUtils.getIntPref("pref_user_tickets")

        binding.currentTicketCount.text = Utility.formatWithCommas(currentTickets)
        binding.allTicketCount.text = Utility.formatWithCommas(minimalTicketsCount)

        // The percentage is truncated toward zero: 125 of 500 tickets gives 100/500 = 0.2, times
        // 125 = 25. Reaching or passing the target gives 100 or more, which the check below treats
        // as complete.
        var currentProgress: Int = (100f / minimalTicketsCount * currentTickets).toInt()
        if (currentTickets == 0) {
            currentProgress = 0
        }

        binding.progressBarTickets.setProgress(currentProgress)

        if (currentProgress >= 100) {
            binding.allTicketCount.text = context.getString(R.string.text_completed2)
        }
    }
}
