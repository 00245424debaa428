/*
 * View helpers. fadeIn runs a possibly delayed alpha animation from 0 to 1 that makes the view
 * VISIBLE when it starts, and showIf switches between VISIBLE and GONE from a predicate.
 */
package com.galvibex.android.app.exceptions

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

fun View.fadeIn(startOffset: Long, duration: Long) {
    // Nothing to fade in if the view is already fully visible
    if (alpha == 1f && visibility == View.VISIBLE) {
        return
    }

    // Cancels any animation still attached, so the fade starts fresh.
    this.clearAnimation()

    AlphaAnimation(0f, 1f).apply {
        this.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Visibility changes only when the animation actually starts, which is after
                // startOffset has passed.
                this@fadeIn.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // Just ignore
            }
        })

        this.duration = duration
        this.startOffset = startOffset
        // Keeps the final alpha of 1 applied after the animation ends.
        this.fillAfter = true
        this@fadeIn.startAnimation(this)
    }
}

/**
 * VISIBLE when the condition holds, GONE otherwise.
 */
fun View.showIf(condition: () -> Boolean) {
    visibility = if (condition()) View.VISIBLE else View.GONE
}
