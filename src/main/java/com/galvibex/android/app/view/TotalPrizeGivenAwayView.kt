/*
 * Shows a total passed in as US cents in the layout's money text, formatting it through Utility
 * after rounding it down to whole dollars.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewTotalPrizeGivenAwayBinding
import com.galvibex.android.app.utility.Utility

class TotalPrizeGivenAwayView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

	private val binding: ViewTotalPrizeGivenAwayBinding =
		DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_total_prize_given_away, this, true)

	init {
	  setWidget()
	}

	fun setWidget() {
	}

	fun setData(totalMoneyUsdCentsGivenAway: Int) {
		// Drops the cents part, keeping only whole dollars
		binding.money.text = Utility.formatDollars(totalMoneyUsdCentsGivenAway / 100 * 100)
	}
}
