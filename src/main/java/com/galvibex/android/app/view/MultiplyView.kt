package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.galvibex.android.app.R
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.model.Profile

/**
 * The multiplier panel under a profile's header.
 */
class MultiplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val multiplierText = TextView(context).also { addView(it) }

    /**
     * Shows the multiplier of the profile's level; a level missing from the loaded levels shows 1.0.
     */
    fun setData(profile: Profile) {
        multiplierText.text = context.getString(R.string.text_multiply, Level.getLevel(profile.level)?.getLevelMultiplier() ?: 1.0)
    }
}
