/*
 * Eases from 0 toward 1 with a damped cosine that overshoots, then settles; x=0 gives 0.
 */
package com.galvibex.android.app.helper.animation

import android.view.animation.Interpolator

class MyBounceInterpolator : Interpolator {
    override fun getInterpolation(x: Float): Float {
        return (-1 * Math.pow(Math.E, -x / 0.2) *
                Math.cos(20.0 * x) + 1).toFloat()
    }
}
