package com.galvibex.android.app.view.lucky_game.lucky_wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galvibex.android.app.model.luckyGame.LuckyGame

/**
 * The wheel of fortune: the game's prizes in their slots (PielView), spun so that the prize that
 * won stops under the pointer.
 */
class LuckyWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val pielView = PielView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    private var luckyGame: LuckyGame? = null

    /** The wheel is round: a square as large as the space it is given. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val side = MeasureSpec.makeMeasureSpec(minOf(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY)
        super.onMeasure(side, side)
    }

    fun setLuckyGameData(luckyGame: LuckyGame) {
        this.luckyGame = luckyGame
        pielView.setData(luckyGame.rewards, luckyGame.getVisual())
    }

    /** Spins to the slot of the prize with this id; an id the wheel does not hold is ignored. */
    fun startLuckyWheel(rewardId: Int) {
        val index = luckyGame?.rewards?.indexOfFirst { it.id == rewardId } ?: -1
        if (index >= 0) {
            pielView.rotateTo(index)
        }
    }
}
