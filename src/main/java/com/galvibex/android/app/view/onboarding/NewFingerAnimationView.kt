/*
 * Shows the finger image with a pulse that callers start and stop, rather than one that starts on
 * inflate. The running animator is kept in pulse so stopPulseAnimation can cancel it.
 */
package com.galvibex.android.app.view.onboarding

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewNewFingerAnimationBinding

/**
 * Finger animation view
 */
class NewFingerAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewNewFingerAnimationBinding
    private var pulse: ObjectAnimator? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_new_finger_animation,
            this,
            true
        )
    }

    fun startPulseAnimation() {
        val pvh1 = PropertyValuesHolder.ofFloat("scaleX", .9f)
        val pvh2 = PropertyValuesHolder.ofFloat("scaleY", .9f)
        pulse = ObjectAnimator.ofPropertyValuesHolder(binding.fingerImage, *arrayOf(pvh1, pvh2)).apply {
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    /**
     * Ends the pulse and gives the finger its full size back.
     */
    fun stopPulseAnimation() {
        // The safe call means stopping before any start only resets the scale.
        pulse?.cancel()
        pulse = null
        // Cancel leaves the image at whatever scale it had reached, for example 0.95; without this
        // reset, the next start would pulse between 0.95 and 0.9 instead of between 1 and 0.9.
        binding.fingerImage.scaleX = 1f
        binding.fingerImage.scaleY = 1f
    }
}
