/*
 * Grows a view's layout height from zero up to targetHeight on each frame, then calls the optional
 * callback once the final frame is reached.
 */
package com.galvibex.android.app.utility

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animation that expands a collapsed view.
 */
class ExpandAnimation(
    private val view: View,
    private val targetHeight: Int,
    private val callback: ViewAnimationUtils.AnimationCallback?
) : Animation() {
    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.height =
            if (interpolatedTime == 1f) targetHeight else (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
        if (interpolatedTime == 1f)
            callback?.onAnimationEnded()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
