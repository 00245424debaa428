package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galvibex.android.app.R

/**
 * A user's level badge: the level and, once the user is ranked, their place in the ranking.
 */
class LevelBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var level = 0
    private var ranking = 0

    fun setLevel(level: Int) {
        this.level = level
        refresh()
    }

    /** ranking 0 means unranked, and only the level is shown. */
    fun setStatus(ranking: Int) {
        this.ranking = ranking
        refresh()
    }

    private fun refresh() {
        val levelText = context.getString(R.string.text_level, level.toString())
        text = if (ranking > 0) "$levelText · #$ranking" else levelText
    }
}
