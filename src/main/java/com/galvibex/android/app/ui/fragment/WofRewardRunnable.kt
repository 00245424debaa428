/*
 * Shows the outcome of a wheel spin and later removes it and credits it, as two posted steps
 * chosen by mode. Mode 0 reads the first reward as a VirtualToken for its icon and value, so an
 * empty reward list or another reward type throws. The other mode fades the reward panel out, adds
 * the rewards to the current game and re-posts the game LiveData so observers react. It then
 * resets the spin button and clears the view model's busy flag, which ends the spin.
 */
package com.galvibex.android.app.ui.fragment

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.galvibex.android.app.client.rpc.response.LuckyGameSpinRpcResponse
import com.galvibex.android.app.exceptions.fadeIn
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.view.button.ButtonView

// mode 0 shows the spin reward, any other mode hides it and credits it
class WofRewardRunnable(val fragment: WofFragment, val result: LuckyGameSpinRpcResponse.Result, val mode: Int): Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                ImageUtils.loadImageFromAny(fragment.context, fragment.binding.rewardIcon, (result.rewards[0] as VirtualToken).icon)
                fragment.binding.rewardValue.text = (result.rewards[0] as VirtualToken).getValue()
                fragment.binding.rewardLayout.fadeIn(0L, 500L)
                fragment.binding.rewardAnimation.visibility = View.VISIBLE
                fragment.binding.rewardAnimation.playAnimation()
            }
            else -> {
                val view = fragment.binding.rewardLayout
                // Skips the fade when the panel is already hidden or transparent, so a repeat call
                // does not flash it back to full opacity.
                if (view.visibility != View.INVISIBLE && view.alpha != 0f) {
                    // Cancels a fade-in still running so the fade-out starts from its own first
                    // frame.
                    view.clearAnimation()
                    val españaOut: Animation = AlphaAnimation(1f, 0f)
                    españaOut.duration = 500
                    españaOut.fillAfter = true
                    españaOut.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(je: Animation) {}
                        override fun onAnimationRepeat(je: Animation) {}
                        override fun onAnimationEnd(je: Animation) {
                            view.clearAnimation()
                            // Making the panel INVISIBLE at the end makes the check above skip
                            // later calls.
                            view.visibility = View.INVISIBLE
                        }
                    })
                    view.startAnimation(españaOut)
                }
                fragment.binding.rewardAnimation.visibility = View.GONE
                fragment.binding.userBalanceView.increaseAssets()
                // If the current game is null, the rewards are not added.
                fragment.viewModel.currentGame.value?.addFreeSpinsReward(result.rewards)
                // The same object is posted again; that alone notifies observers of the changed
                // game.
                fragment.viewModel.currentGame.postValue(fragment.viewModel.currentGame.value)
                fragment.binding.spinButton.changeState(ButtonView.State.DEFAULT)
                // Cleared last, after the rewards are added and the button is reset.
                fragment.viewModel.busy = false
            }
        }
    }
}
