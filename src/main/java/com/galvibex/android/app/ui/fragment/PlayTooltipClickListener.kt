/*
 * A click listener for PlayFragment that shows a tooltip for the item at index. Kind 0 shows the
 * draws tooltip and every other kind shows the mining tooltip. Both branches follow the same steps
 * on their own compose view. They restart the refresh, set the content, fade the view in, and
 * schedule a fade-out after 2000 ms on the fragment's uiHandler.
 */
package com.galvibex.android.app.ui.fragment

import android.view.View
import android.view.animation.AnimationUtils
import com.galvibex.android.app.R

class PlayTooltipClickListener(
    val fragment: PlayFragment, val index: Int,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.restartRefresh()

                val drawsTooltipComposeView = fragment.binding.drawsTooltipComposeView

                drawsTooltipComposeView.setContent {
                    DrawsTooltipContent(fragment, index).Content()
                }
                drawsTooltipComposeView.setVisibility(View.VISIBLE)

                val fadeInAnimation = AnimationUtils
                    .loadAnimation(fragment.requireContext(), R.anim.anim_fade_in)
                // The 300 ms set here replaces whatever duration the animation resource declares.
                fadeInAnimation.setDuration(300)
                drawsTooltipComposeView.startAnimation(fadeInAnimation)

                val uiHandler = fragment.uiHandler
                // Passing null removes every pending callback and message on uiHandler, including
                // an earlier fade-out. The tooltip therefore stays 2000 ms after the latest tap.
                uiHandler.removeCallbacksAndMessages(null)
                uiHandler.postDelayed(TooltipFadeOutRunnable(fragment, drawsTooltipComposeView, 1),
                    2000
                )
            }

            else -> {
                fragment.restartRefresh()

                val miningComposeView = fragment.binding.miningTooltipComposeView

                miningComposeView.setContent {
                    MiningTooltipContent(fragment, index).Content()
                }
                miningComposeView.setVisibility(View.VISIBLE)

                val fadeInAnimation = AnimationUtils.loadAnimation(
                    fragment.requireContext(),
                    R.anim.anim_fade_in
                )
                fadeInAnimation.setDuration(300)
                miningComposeView.startAnimation(fadeInAnimation)

                val uiHandler = fragment.uiHandler
                // As in the draws branch, this clears all pending uiHandler work, not only mining
                // tooltip fade-outs.
                uiHandler.removeCallbacksAndMessages(null)
                // The last argument is 0 here and 1 in the draws branch.
                uiHandler.postDelayed(TooltipFadeOutRunnable(fragment, miningComposeView, 0),
                    2000
                )
            }
        }
    }
}
