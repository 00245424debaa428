/*
 * One cell of the scratch card grid: it inflates its own layout, and setReward binds a reward and
 * marks whether it is the winning one with a stroked background and a pulse animation.
 */
package com.galvibex.android.app.view.lucky_game.scratcher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewScratcherOneSpotBinding
import com.galvibex.android.app.model.luckyGame.LuckyGameReward

class ScratcherOneSpotView : FrameLayout {

    private lateinit var binding: ViewScratcherOneSpotBinding

    /**
     * A null context throws here through the not-null assertion.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    private fun init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_scratcher_one_spot, this, true)
    }

    fun setReward(reward: LuckyGameReward, isWinner: Boolean) {
        binding.reward = reward
        binding.rewardView.setBackgroundResource(if (isWinner) R.drawable.shape_stroke_main_bg_6_main_bg_1_16dp else R.drawable.shape_main_bg_1_16dp)
        // Non-winning cells clear any pulse left from an earlier reward, so a reused cell stops
        // animating.
        if (isWinner) this.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_pulse_small))
        else this.clearAnimation()
    }
}
