package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.galvibex.android.app.model.DrawUser

/**
 * The head of a finished draw's winners: one line per winner of the first three ranks, with the
 * name and the prize.
 */
class WinnersHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setData(winners: ArrayList<DrawUser>) {
        removeAllViews()
        winners.filter { it.rank in 1..3 }.sortedBy { it.rank }.forEach { winner ->
            addView(TextView(context).apply {
                text = "${winner.rank}. ${winner.user.firstNameWithLastNameOneChar}  ${winner.reward?.getCompleteValue().orEmpty()}"
            })
        }
    }
}
