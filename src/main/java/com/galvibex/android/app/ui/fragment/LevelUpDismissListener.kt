/*
 * Animation listener that closes the LevelUpFragment when the animation it is attached to ends;
 * its start and repeat hooks do nothing.
 */
package com.galvibex.android.app.ui.fragment

import android.view.animation.Animation

/** When the level-up screen has faded out, it closes. */
class LevelUpDismissListener(private val fragment: LevelUpFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // The fragment may already be detached by the time the animation ends, and state may
        // already be saved.
        if (fragment.isAdded) fragment.dismissAllowingStateLoss()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
