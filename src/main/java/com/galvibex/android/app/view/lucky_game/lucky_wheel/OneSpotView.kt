package com.galvibex.android.app.view.lucky_game.lucky_wheel

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.galvibex.android.app.model.luckyGame.LuckyGameReward

/**
 * One slot of the wheel: the prize's text, turned to the slot's angle around the wheel's centre.
 */
class OneSpotView(context: Context?, spotCount: Int) : FrameLayout(context!!) {

    private val rewardText = TextView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
    }

    fun setData(reward: LuckyGameReward, angle: Float, index: Int, visual: LuckyGame.Visual, size: Int) {
        rewardText.text = reward.getText()
        rotation = angle
    }
}
