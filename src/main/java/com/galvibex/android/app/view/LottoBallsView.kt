/*
 * Shows five gold lotto balls and one green bonus ball, each either filled or outlined. A single
 * setData call sets all six images at once. Until setData is first called, the images are whatever
 * the inflated layout shows.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewLottoBallsBinding

class LottoBallsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewLottoBallsBinding

    init {
        LayoutInflater.from(context).let {
            binding = ViewLottoBallsBinding.inflate(it, this, true)
        }
    }

    /**
     * Ball n is filled when reachedNumbersCount is at least n. A count of 3 fills the first three
     * and outlines the last two. Zero or negative counts outline all five, and any count of 5 or
     * more fills all five.
     */
    fun setData(reachedNumbersCount: Int, reachedBonusNumber: Boolean) {
        binding.numberOneImageView.setImageResource(if (reachedNumbersCount >= 1) R.drawable.ic_lotto_ball_gold else R.drawable.ic_lotto_ball_gold_outlined)
        binding.numberTwoImageView.setImageResource(if (reachedNumbersCount >= 2) R.drawable.ic_lotto_ball_gold else R.drawable.ic_lotto_ball_gold_outlined)
        binding.numberThreeImageView.setImageResource(if (reachedNumbersCount >= 3) R.drawable.ic_lotto_ball_gold else R.drawable.ic_lotto_ball_gold_outlined)
        binding.numberFourImageView.setImageResource(if (reachedNumbersCount >= 4) R.drawable.ic_lotto_ball_gold else R.drawable.ic_lotto_ball_gold_outlined)
        binding.numberFiveImageView.setImageResource(if (reachedNumbersCount >= 5) R.drawable.ic_lotto_ball_gold else R.drawable.ic_lotto_ball_gold_outlined)
        // The bonus ball depends only on the flag, not on the count.
        binding.numberContaImageView.setImageResource(if (reachedBonusNumber) R.drawable.ic_lotto_ball_green else R.drawable.ic_lotto_ball_green_outlined)
    }
}
