/*
 * Base dialog view that animates its own visibility: hideDialog plays a zoom-out and sets the view
 * GONE only when it ends, while showDialog makes it VISIBLE and plays a zoom-in. The private
 * hiding flag lets only one zoom-out run at a time.
 */
package com.galvibex.android.app.view.game.game_dialog

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.galvibex.android.app.R

abstract class GameDialogView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * True from the start of a zoom-out until its end callback, so a repeated hideDialog call
     * returns early instead of starting another animation.
     */
    private var hiding = false

    fun hideDialog() {
        // An INVISIBLE or GONE view is left as is.
        if (visibility == VISIBLE) {
            if (hiding) {
                return
            }
            hiding = true

            val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_zoom_out)
            hideAnimation.interpolator = AccelerateDecelerateInterpolator()

            hideAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    hiding = false
                    // Setting GONE here rather than before the animation lets the zoom-out be
                    // seen.
                    visibility = GONE
                }
            })

            startAnimation(hideAnimation)
        }
    }

    fun showDialog() {
        // Only a GONE view is shown, so an INVISIBLE one stays hidden.
        if (visibility == GONE) {
            // The view must be visible for the animation to be drawn.
            visibility = VISIBLE

            val showAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_zoom_in)
            // The zoom-in starts 250 ms after startAnimation is called.
            showAnimation.startOffset = 250
            showAnimation.interpolator = AccelerateDecelerateInterpolator()

            startAnimation(showAnimation)
        }
    }
}
