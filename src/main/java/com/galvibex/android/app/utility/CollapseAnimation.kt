/*
 * Shrinks a view's layout height from initialHeight toward zero on each frame, then on the final
 * frame hides the view with GONE instead of setting its height.
 */
package com.galvibex.android.app.utility

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animation that collapses a view that is displayed on screen.
 */
class CollapseAnimation(private val view: View, private val initialHeight: Int) :
    Animation() {
    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            // The height shrinks linearly and the result is truncated; for example, initialHeight
            // 200 at time 0.25 gives 200 - 50 = 150.
            view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
