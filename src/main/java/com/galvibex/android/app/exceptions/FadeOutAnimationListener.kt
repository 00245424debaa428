/*
 * Animation listener that hides its view with GONE once the animation ends; the start and repeat
 * callbacks do nothing.
 */
package com.galvibex.android.app.exceptions

import android.view.View
import android.view.animation.Animation

class FadeOutAnimationListener constructor(private val view: View) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
        // Detaches the finished animation from the now-hidden view.
        view.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}

}
