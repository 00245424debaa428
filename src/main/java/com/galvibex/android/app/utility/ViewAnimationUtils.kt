/*
 * Holds the completion callback that the expand animations call, plus an animation that moves a
 * ProgressBar's progress linearly between two values.
 */
package com.galvibex.android.app.utility

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

object ViewAnimationUtils {
    interface AnimationCallback {
        fun onAnimationEnded()
    }

    class ProgressBarAnimation(
        private val progressBar: ProgressBar,
        private val from: Float,
        private val to: Float
    ) :
        Animation() {
        public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // For example, from 20 to 80 at time 0.5 gives 50, and toInt truncates any fraction.
            val value = from + (to - from) * interpolatedTime
            progressBar.progress = value.toInt()
        }
    }
}
