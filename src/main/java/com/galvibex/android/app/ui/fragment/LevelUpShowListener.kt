package com.galvibex.android.app.ui.fragment

import android.view.animation.Animation

/** When the level-up content has faded in, the reward box runs through the unlocks. */
class LevelUpShowListener(private val fragment: LevelUpFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        if (fragment.isAdded) fragment.binding.rewardBox.start()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
