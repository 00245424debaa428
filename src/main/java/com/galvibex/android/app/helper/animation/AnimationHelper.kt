/*
 * Shows, hides and moves views with two Android systems. View Animations (AlphaAnimation,
 * TranslateAnimation) change only how the view is drawn, while ObjectAnimator changes its real x,
 * y, alpha and scale properties. The visibility helpers check the current visibility first and
 * cancel any running view Animation. Where they hide the view, a listener sets it GONE once the
 * animation ends. The methods are companion functions that keep no state of their own.
 */
package com.galvibex.android.app.helper.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

class AnimationHelper {
    companion object {
        /**
         * Fades the view to transparent on a decelerating curve, then sets it GONE. A GONE view is
         * left alone, but an INVISIBLE one still runs the fade before becoming GONE.
         */
        fun fadeOut(view: View, duration: Long) {
            if (view.visibility == View.GONE) {
                // Already hidden no animation needed
                return
            }
            // Cancelling any running view Animation first keeps two view Animations from competing
            // on the same view.
            if (view.animation != null) {
                view.animation.cancel()
            }
            val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeOutAnimation.interpolator = DecelerateInterpolator()
            fadeOutAnimation.duration = duration
            fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    // Clearing the finished animation drops its drawn transformation before the
                    // view is hidden.
                    view.clearAnimation()
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
            })
            view.startAnimation(fadeOutAnimation)
        }

        /**
         * Moves the view so its x and y, in parent coordinates, reach endPosition[0] and
         * endPosition[1]. Each animator starts from the property's current value, so endPosition
         * needs at least two entries.
         */
        fun move(view: View, endPosition: IntArray, duration: Long) {
            val transition = ObjectAnimator.ofFloat(view, "x", endPosition[0].toFloat())
            val transitionY = ObjectAnimator.ofFloat(view, "y", endPosition[1].toFloat())
            transition.interpolator = AccelerateDecelerateInterpolator()
            transitionY.interpolator = AccelerateDecelerateInterpolator()
            transition.duration = duration
            transitionY.duration = duration
            val animatorSet = AnimatorSet()
            // Both axes share duration and interpolator, so the view travels in a straight line.
            // For example, going from (0,0) to (100,50), it is at about (50,25) halfway through.
            animatorSet.playTogether(transition, transitionY)
            animatorSet.start()
        }

        fun moveAndScaleUp(
            view: View,
            endPosition: IntArray,
            duration: Long,
            scaleFrom: Float,
            scaleTo: Float
        ) {
            // Scales both axes from scaleFrom to scaleTo, for example 0.5 to 1.0 to double the
            // drawn size. The move works as in move.
            val scaleUpYTransition = ObjectAnimator.ofFloat(view, "scaleY", scaleFrom, scaleTo)
            val scaleUpXTransition = ObjectAnimator.ofFloat(view, "scaleX", scaleFrom, scaleTo)
            val transition = ObjectAnimator.ofFloat(view, "x", endPosition[0].toFloat())
            val transitionY = ObjectAnimator.ofFloat(view, "y", endPosition[1].toFloat())
            transition.interpolator = AccelerateDecelerateInterpolator()
            transitionY.interpolator = AccelerateDecelerateInterpolator()
            transition.duration = duration
            transitionY.duration = duration
            scaleUpXTransition.duration = duration
            scaleUpYTransition.duration = duration
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                scaleUpXTransition,
                scaleUpYTransition,
                transition,
                transitionY
            )
            animatorSet.start()
        }

        fun moveAndFadeIn(view: View, endPosition: IntArray, duration: Long) {
            // Alpha is forced to 0 at the start rather than read from the view, so the view fades
            // in from fully transparent as it moves.
            val fadeInAnimation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            val transition = ObjectAnimator.ofFloat(view, "x", endPosition[0].toFloat())
            val transitionY = ObjectAnimator.ofFloat(view, "y", endPosition[1].toFloat())
            transition.interpolator = AccelerateDecelerateInterpolator()
            transitionY.interpolator = AccelerateDecelerateInterpolator()
            transition.duration = duration
            transitionY.duration = duration
            fadeInAnimation.duration = duration
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                fadeInAnimation,
                transition,
                transitionY
            )
            animatorSet.start()
        }

        fun moveAndFadeOut(view: View, endPosition: IntArray, duration: Long) {
            // Alpha runs from 1 to 0 during the move. The alpha property stays 0 afterward and
            // visibility is not changed.
            val fadeOutAnimation = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            val transition = ObjectAnimator.ofFloat(view, "x", endPosition[0].toFloat())
            val transitionY = ObjectAnimator.ofFloat(view, "y", endPosition[1].toFloat())
            transition.interpolator = AccelerateDecelerateInterpolator()
            transitionY.interpolator = AccelerateDecelerateInterpolator()
            transition.duration = duration
            transitionY.duration = duration
            fadeOutAnimation.duration = duration
            fadeOutAnimation.setCurrentFraction(0.5f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(fadeOutAnimation, transition, transitionY)
            animatorSet.start()
        }

        /**
         * Translates only, with no scaling. The drawn view shifts from (fromXDelta, fromYDelta) to
         * (toXDelta, toYDelta) pixels relative to its layout position. It becomes VISIBLE at the
         * start and GONE at the end.
         */
        fun moveAndScaleUp(
            view: View,
            fromXDelta: Float,
            toXDelta: Float,
            fromYDelta: Float,
            toYDelta: Float,
            duration: Int
        ) {
            val translate =
                TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta)
            // The Int duration is widened to the Long the Animation takes.
            translate.duration = duration.toLong()
            translate.interpolator = DecelerateInterpolator()
            translate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // fillAfter keeps the final offset drawn after the animation ends instead of snapping
            // back to the layout position.
            translate.fillAfter = true
            view.startAnimation(translate)
        }

        /**
         * Like the two-argument fadeOut, but startOffset delays the fade, and the finished
         * animation is not cleared. For example, duration 300 with offset 200 makes the view GONE
         * about 500 ms after the call.
         */
        fun fadeOut(view: View, duration: Long, offsetTime: Long) {
            if (view.visibility == View.GONE) {
                // Already hidden, no animation needed
                return
            }
            if (view.animation != null) {
                view.animation.cancel()
            }
            val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
            fadeOutAnimation.interpolator = DecelerateInterpolator()
            fadeOutAnimation.duration = duration
            fadeOutAnimation.startOffset = offsetTime
            fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
            })
            view.startAnimation(fadeOutAnimation)
        }

        /**
         * Makes a non-VISIBLE view VISIBLE so the fade is drawn at all. An already VISIBLE view is
         * left unchanged.
         */
        fun fadeIn(view: View, duration: Long) {
            if (view.visibility == View.VISIBLE) {
                // Already visible no animation needed
                return
            }
            view.visibility = View.VISIBLE
            if (view.animation != null) {
                view.animation.cancel()
            }
            // The AlphaAnimation's alpha is multiplied onto the alpha property. Resetting that
            // property to 1 keeps a value left at 0, for example by moveAndFadeOut, from holding
            // the view invisible.
            view.alpha = 1.0f
            val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
            fadeInAnimation.interpolator = DecelerateInterpolator()
            fadeInAnimation.duration = duration
            // fillAfter holds full opacity after the animation instead of reverting.
            fadeInAnimation.fillAfter = true
            view.startAnimation(fadeInAnimation)
        }

        /**
         * Delayed fadeIn: offsetTime milliseconds pass before the fade starts. Without fillAfter,
         * the effect is dropped at the end, leaving the alpha property at 1.
         */
        fun fadeIn(view: View, duration: Long, offsetTime: Long) {
            if (view.visibility == View.VISIBLE) {
                // Already visible no animation needed
                return
            }
            view.visibility = View.VISIBLE
            if (view.animation != null) {
                view.animation.cancel()
            }
            view.alpha = 1.0f
            val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
            fadeInAnimation.interpolator = DecelerateInterpolator()
            fadeInAnimation.duration = duration
            fadeInAnimation.startOffset = offsetTime
            view.startAnimation(fadeInAnimation)
        }

        /**
         * Slides a hidden view up into place. It starts drawn 800 pixels below its layout position
         * and reaches zero offset over 500 ms, slowing near the end.
         */
        fun showDialog(view: View) {
            if (view.visibility == View.VISIBLE) {
                // Already visible no animation needed
                return
            }
            view.visibility = View.VISIBLE
            if (view.animation != null) {
                view.animation.cancel()
            }
            val transition =
                TranslateAnimation(
                    0F,
                    0F,
                    800f,
                    0F
                )
            transition.interpolator = DecelerateInterpolator()
            transition.duration = 500
            transition.fillAfter = true
            view.startAnimation(transition)
        }

        /**
         * Slides the view 800 pixels down over 500 ms, then the listener sets it GONE. fillAfter
         * keeps it drawn at the lowered offset until then, so it does not flash back.
         */
        fun hideDialog(view: View) {
            if (view.visibility == View.GONE) {
                // Already hidden, no animation needed
                return
            }
            if (view.animation != null) {
                view.animation.cancel()
            }
            val transition =
                TranslateAnimation(
                    0F,
                    0F,
                    0F,
                    800f
                )
            transition.interpolator = DecelerateInterpolator()
            transition.duration = 500
            transition.fillAfter = true
            transition.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
            })
            view.startAnimation(transition)
        }
    }
}
