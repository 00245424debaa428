package com.galvibex.android.app.helper

import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.Interpolator

class CustomWheelInterpolator() : Interpolator {
    private val startInterpolator = AnticipateOvershootInterpolator(0.5f)
    private val endInterpolator = AnticipateOvershootInterpolator(0.3f)

    /**
     * Both branches get the full 0..1 input without rescaling. At 0.5 the curve switches from the
     * 0.5-tension shape to the 0.3-tension one.
     */
    override fun getInterpolation(input: Float): Float {
        // Use the start interpolator for the first half of the animation
        if (input < 0.5f) {
            return startInterpolator.getInterpolation(input)
        }
        // Use the end interpolator for the second half of the animation
        return endInterpolator.getInterpolation(input)
    }

}
