/*
 * A Runnable posted for PlayFragment that picks its action by kind. Kind 0 refreshes the fragment.
 * Kind 1 starts the play button pulse once. Every other kind scrolls the screen to the top or the
 * bottom.
 */
package com.galvibex.android.app.ui.fragment

import android.view.View
import android.view.animation.AnimationUtils
import com.galvibex.android.app.R

class PlayRunnable(val fragment: PlayFragment, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                fragment.refresh()
            }

            1 -> {
                // The animating flag keeps a second run from restarting the pulse. The isAdded
                // check keeps requireContext from throwing on a detached fragment.
                if (!fragment.animating && fragment.isAdded) {
                    fragment.animating = true
                    fragment.animation =
                        AnimationUtils.loadAnimation(
                            fragment.requireContext(),
                            R.anim.anim_pulse_play_button
                        )
                    fragment.binding.playBtn.startAnimation(fragment.animation)
                }
            }

            else -> {
                val scrollView = fragment.binding.nestedScrollView
                var direction: Int = View.FOCUS_DOWN
                try {
                    // The screen scrolls up only when the third level mission is finished. With
                    // fewer than three missions, get(2) throws, the exception is caught, and the
                    // scroll stays FOCUS_DOWN.
                    if (fragment.viewModel.levelMissions.get(2).finished) {
                        direction = View.FOCUS_UP
                    }
                } catch (e: IndexOutOfBoundsException) {
                }

                scrollView.fullScroll(direction)
            }
        }
    }
}
