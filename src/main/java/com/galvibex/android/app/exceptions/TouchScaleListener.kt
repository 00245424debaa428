/*
 * Touch listener that shrinks a view while it is pressed and restores it when the touch ends or
 * drags away. On ACTION_DOWN it animates scaleX and scaleY to downSize and records the touch point
 * in the shared oldX and oldY refs. A move farther than 10 pixels from that point, or any other
 * action, animates both axes back to 1. The Ref holders are read on every event, so values changed
 * through them apply to later touches. Each event is then passed to target.onTouchEvent, and its
 * result is returned.
 */
package com.galvibex.android.app.exceptions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

class TouchScaleListener constructor(
    private val downSize: Ref.FloatRef,
    private val duration: Ref.LongRef,
    private val oldX: Ref.FloatRef,
    private val oldY: Ref.FloatRef,
    private val target: View
) : View.OnTouchListener {

    /**
     * Animates both scale axes back to 1 together over the shared duration.
     */
    private fun release(view: View?) {
        val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 1f)
        val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 1f)

        scaleDownX.duration = duration.element
        scaleDownY.duration = duration.element

        val scaleDown = AnimatorSet()
        scaleDown.play(scaleDownX).with(scaleDownY)

        scaleDown.start()
    }

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", downSize.element)
                val scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", downSize.element)

                scaleDownX.duration = duration.element
                scaleDownY.duration = duration.element

                val scaleDown = AnimatorSet()
                scaleDown.play(scaleDownX).with(scaleDownY)

                scaleDown.start()

                oldX.element = event.x
                oldY.element = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val newX = event.x
                val newY = event.y

                val dx = Math.abs(oldX.element - newX)
                val dy = Math.abs(oldY.element - newY)

                // Straight-line distance from the down point. For example, dx 6 and dy 8 give 10,
                // which is not above 10, so the view stays shrunk.
                if (Math.sqrt((dx * dx + dy * dy).toDouble()) > 10f) {
                    release(view)
                }
            }

            else -> release(view)
        }

        return target.onTouchEvent(event)

    }
}
