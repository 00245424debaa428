/*
 * Shows a mission's difficulty as centred, localised text: setDifficulty picks the string for the
 * enum value and hides the view entirely when given null.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.galvibex.android.app.R
import com.galvibex.android.app.model.LevelMission

/**
 * The difficulty of a level's mission, named on the game's mission dialogs; hidden when the mission has none.
 */
class MissionDifficultyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setDifficulty(difficulty: LevelMission.Difficulty?) {
        // GONE, not INVISIBLE, so a mission without a difficulty leaves no empty space in the
        // layout.
        visibility = if (difficulty == null) GONE else VISIBLE
        text = when (difficulty) {
            LevelMission.Difficulty.EASY -> context.getString(R.string.text_difficulty_easy)
            LevelMission.Difficulty.MEDIUM -> context.getString(R.string.text_difficulty_medium)
            LevelMission.Difficulty.HARD -> context.getString(R.string.text_difficulty_hard)
            LevelMission.Difficulty.VERY_HARD -> context.getString(R.string.text_difficulty_very_hard)
            // The null case also clears the text, so no stale difficulty remains if the view is
            // shown again later.
            null -> null
        }
    }
}
