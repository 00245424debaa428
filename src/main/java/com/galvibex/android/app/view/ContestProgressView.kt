/*
 * Shows the user's stored ticket count against a given minimum and fills a progress bar with the
 * percentage reached. Once that reaches 100, the minimum label is replaced by a completed text.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewContestProgressBinding
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

class ContestProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var binding: ViewContestProgressBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_contest_progress, this, true)
    }

    fun setData(minimalTicketsCount: Int) {
        binding.ticketsText.text = Utility.formatWithCommas(PrefsUtils.getIntPref("pref_user_tickets"))
        binding.minimalTicketsText.text = Utility.formatWithCommas(minimalTicketsCount)

        // The percentage is computed in float and then truncated, e.g. 250 tickets of 1000 gives
        // 25. A minimum of 0 gives infinity, which becomes Int.MAX_VALUE, or NaN with 0 tickets,
        // which becomes 0.
        val progress = (100f / minimalTicketsCount * PrefsUtils.getIntPref("pref_user_tickets")).toInt()
        binding.progressBar.progress = progress

        // The check uses the untruncated-by-max value, so 1500 of 1000 (150) also counts as
        // completed.
        if (progress >= 100) binding.minimalTicketsText.text = context.getString(R.string.text_completed2)
    }
}
