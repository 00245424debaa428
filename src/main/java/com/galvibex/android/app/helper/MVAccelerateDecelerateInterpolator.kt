/*
 * Cubic ease-in-out, where input 0.25 maps to 0.0625, 0.5 to 0.5 and 0.75 to 0.9375, so motion
 * starts and ends slowly.
 */
package com.galvibex.android.app.helper

import android.view.animation.Interpolator

class MVAccelerateDecelerateInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val r: Float
        val transition = 2 * input
        if (transition < 1) {
            r = 0.5f * transition * transition * transition
        } else {
            r = 0.5f * ((transition - 2) * (transition - 2) * (transition - 2) + 2)
        }
        return r
    }
}
