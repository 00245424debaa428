package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.galvibex.android.app.R

/**
 * One lotto ball with its number: gold for the five numbers, green for the lucky number. The
 * ball is filled when the number is picked, matches or was drawn, outlined otherwise; a negative
 * or null number leaves an empty outlined ball.
 */
class LottoNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    /** A picked number (-1 for a slot not picked yet). */
    fun setNumber(number: Int) {
        show(number, false, number >= 0)
    }

    /** The picked lucky number (null while none is picked). */
    fun setLuckyNumber(number: Int?) {
        show(number ?: -1, true, number != null)
    }

    /** One of the user's numbers; chosen tells whether it matched (or whether the user entered at all). */
    fun setChosenNumber(number: Int, chosen: Boolean) {
        show(number, false, chosen)
    }

    fun setChosenLuckyNumber(number: Int, chosen: Boolean) {
        show(number, true, chosen)
    }

    /** One of the drawn numbers. */
    fun setWinningNumber(number: Int, drawn: Boolean) {
        show(number, false, drawn)
    }

    fun setWinningLuckyNumber(number: Int, drawn: Boolean) {
        show(number, true, drawn)
    }

    private fun show(number: Int, lucky: Boolean, filled: Boolean) {
        text = if (number >= 0) number.toString() else ""
        setBackgroundResource(
            when {
                lucky && filled -> R.drawable.ic_lotto_ball_green
                lucky -> R.drawable.ic_lotto_ball_green_outlined
                filled -> R.drawable.ic_lotto_ball_gold
                else -> R.drawable.ic_lotto_ball_gold_outlined
            }
        )
    }
}
