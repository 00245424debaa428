/*
 * Runs a looping tap hint as soon as the view is built: the finger image scales toward 0.9 and
 * back while the touch image fades toward full alpha and back, each half-cycle taking 500 ms. Both
 * animators repeat forever in reverse mode, and the touch one starts 100 ms later, so the two
 * pulses stay offset rather than in step.
 */
package com.galvibex.android.app.view.onboarding

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewFingerAnimationBinding

/**
 * Finger animation view
 */
class FingerAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewFingerAnimationBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_finger_animation,
            this,
            true
        )

        setWidgets()
    }

    private fun setWidgets() {
        // With one value per property, each animator runs from the view's current value to that
        // target, so the layout's starting scale and alpha set the other end of each pulse.
        val pvh1 = PropertyValuesHolder.ofFloat("scaleX", .9f)
        val pvh2 = PropertyValuesHolder.ofFloat("scaleY", .9f)
        ObjectAnimator.ofPropertyValuesHolder(binding.finger, *arrayOf(pvh1, pvh2)).apply {
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }

        val pvh3 = PropertyValuesHolder.ofFloat("alpha", 1f)
        ObjectAnimator.ofPropertyValuesHolder(binding.touch, *arrayOf(pvh3)).apply {
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            startAnimator(this)
        }
    }

    companion object {
        private fun startAnimator(animator: ObjectAnimator) {
            Handler().postDelayed(Runnable { animator.start() }, 100)
        }
    }
}
