/*
 * Animates a view's layout height from zero up to targetHeight, requesting a new layout on each
 * frame, and notifies the optional AnimationCallback when the animation completes.
 */
package com.galvibex.android.app.utility

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animation that expands a collapsed view.
 */
class ExpandCallbackAnimation(
    private val view: View,
    private val targetHeight: Int,
    private val callback: ViewAnimationUtils.AnimationCallback?
) : Animation() {
    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.height =
            if (interpolatedTime == 1f) targetHeight else (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
        // The callback runs only on a frame whose interpolatedTime is exactly 1, and it is skipped
        // when the callback is null.
        if (interpolatedTime == 1f)
            callback?.onAnimationEnded()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }

}
