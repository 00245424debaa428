/*
 * Reveals rewards one at a time by re-posting itself on the given handler every 700 ms until each
 * entry of rewards has been added to the dialog's reward row. Each step fades and scales a new
 * view in, plays the money animation for MONEY tokens, keeps the row centred and updates the
 * remaining-count label. After the last entry, if asked, it hides the count card and, for mission
 * rewards, turns the dialog into the double prompt. The counter is the runnable's own state, so
 * one instance drives one sequence.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.content.Context
import android.os.Handler
import android.view.View
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.view.claiming.NewClaimingRewardView
import kotlin.math.max

class ClaimRewardAnimRunnable(
        private var counter: Int,
        private val rewards: ArrayList<VirtualToken>,
        private val reward: ArrayList<VirtualToken>?,
        private val fragment: ClaimRewardDialogFragment,
        private val ctx: Context,
        private val handler: Handler,
        private val hideInGameRewardLayout: Boolean
) : Runnable {
    override fun run() {
        if (counter < rewards.size) {
            // The label shows the reward size minus one minus the index. With 3 rewards it reads
            // 2×, 1×, 0×, and the card is hidden on the last reward, when this reaches zero. A
            // null reward counts as size zero.
            if ((reward?.size ?: 0) - 1 - counter == 0) {
                fragment.binding.cardView.visibility = View.GONE
            }
            fragment.binding.firstText.text = "${((reward?.size
                    ?: 0) - 1 - counter)}×"
            val view = NewClaimingRewardView(ctx, null).apply {
                setData(rewards[counter])
                alpha = 0f
                scaleX = .5f
                scaleY = .5f
            }
            fragment.binding.rewardsLayout.addView(view)
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300).start()
            if (rewards[counter].type == Token.Type.MONEY) {
                fragment.binding.firstLottieAnimation.visibility = View.VISIBLE
                fragment.binding.firstLottieAnimation.playAnimation()
            }
            fragment.binding.scrollView.post { scrollToCenter(fragment) }
            // The runnable re-posts before incrementing. The 700 ms delay means counter has
            // already moved on when the next run reads it.
            handler.postDelayed(this, 100 * 7)
            counter++
        } else if (hideInGameRewardLayout) {
            // This branch is reached once the index passes the end. When hideInGameRewardLayout is
            // false, the sequence simply stops and leaves the card as it was.
            fragment.binding.cardView.visibility = View.GONE
            if (fragment.type == ClaimRewardDialogFragment.Type.MISSION_REWARD) {
                fragment.showDoubleRewardPrompt()
            }
        }
    }

    companion object {
        fun scrollToCenter(fragment: ClaimRewardDialogFragment) {
            val width = fragment.binding.rewardsLayout.width
            val scrollViewWidth = fragment.binding.scrollView.width
            // Centres the row in the scroll view. For example, a 900 px row in a 300 px scroll
            // view scrolls to 300. A narrower row gives a negative offset, which is clamped to 0.
            val scrollToX = (width - scrollViewWidth) / 2
            fragment.binding.scrollView.smoothScrollTo(max(0, scrollToX), 0)
        }
    }
}
