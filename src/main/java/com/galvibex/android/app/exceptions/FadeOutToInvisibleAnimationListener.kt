/*
 * Animation listener that sets its view to INVISIBLE when the animation ends. Unlike GONE, this
 * keeps the view's layout space; the other callbacks are empty.
 */
package com.galvibex.android.app.exceptions

import android.view.View
import android.view.animation.Animation

class FadeOutToInvisibleAnimationListener constructor(private val view: View) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
