/*
 * Shows how full a piggy bank is. setData writes the ticket count, or a completed message once
 * capacity is reached, and the capacity into the inflated layout. It then fills a progress bar and
 * sets the layout weight of two tooltip views from the same percentage.
 */
package com.galvibex.android.app.view.piggy_bank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewProgressOfPiggyBankBinding
import com.galvibex.android.app.model.PiggyBankSettings
import com.galvibex.android.app.utility.Utility
import kotlin.math.max
import kotlin.math.min

class PiggyBankProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var binding: ViewProgressOfPiggyBankBinding

    init {
        val inflater = LayoutInflater.from(context)

        binding = ViewProgressOfPiggyBankBinding.inflate(inflater, this, true)
    }

    fun setData(piggyBankSettings: PiggyBankSettings, piggyBankTickets: Int) {
        // Strictly greater, so a count equal to capacity already shows the completed text.
        if (piggyBankSettings.piggyBankCapacity > piggyBankTickets) {
            binding.piggyBankTicketsText.text = Utility.formatWithCommas(piggyBankTickets)
        } else {
            binding.piggyBankTicketsText.text = context.getString(R.string.text_completed)
        }
        binding.piggyBankCapacity.text = Utility.formatWithCommas(piggyBankSettings.piggyBankCapacity)

        // Percentage of capacity, e.g. 250 of 1000 gives 25.
        val progress = piggyBankTickets.toFloat() / piggyBankSettings.piggyBankCapacity.toFloat() * 100f
        // Raised to at least 10, e.g. 3 of 1000 gives 0.3, which becomes 0 and is shown as 10.
        binding.piggyBankProgressView.progress = max(10,progress.toInt())

        val text = binding.tooltipProgress
        val tickLayoutParams = text.layoutParams as LinearLayout.LayoutParams
        // Capped at 100, e.g. 1500 of 1000 gives 150 but a weight of 100.
        tickLayoutParams.weight = min(progress, 100f)
        // Assigning the params back makes the view lay out again with the new weight.
        text.layoutParams = tickLayoutParams

        val textTooltip = binding.tooltipProgress2
        val tickLayoutParamsTooltip = textTooltip.layoutParams as LinearLayout.LayoutParams
        tickLayoutParamsTooltip.weight = min(progress, 100f)
        textTooltip.layoutParams = tickLayoutParamsTooltip
    }
}
