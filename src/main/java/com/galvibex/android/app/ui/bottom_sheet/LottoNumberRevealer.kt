package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import android.view.animation.AnimationUtils
import com.galvibex.android.app.R

/**
 * One step of the entered numbers' reveal: modes 5 and 6 show the first two balls, 0 to 2 the
 * next three and any other mode the bonus ball, each popping in.
 */
class LottoNumberRevealer(private val fragment: LottoBottomSheetFragment, private val mode: Int) : Runnable {
    override fun run() {
        // The sheet may be gone by the time a delayed step runs.
        if (fragment.context == null) return
        val ball: View = when (mode) {
            5 -> fragment.binding.numberBall1
            6 -> fragment.binding.numberBall2
            0 -> fragment.binding.numberBall3
            1 -> fragment.binding.numberBall4
            2 -> fragment.binding.numberBall5
            else -> fragment.binding.bonusBall
        }
        ball.visibility = View.VISIBLE
        ball.startAnimation(AnimationUtils.loadAnimation(fragment.context, R.anim.anim_fab_scale_up))
    }
}
