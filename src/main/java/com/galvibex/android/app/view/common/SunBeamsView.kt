/*
 * Spinning sun-beam backdrop built on its own binding: bigImage turns with anim_rotate and
 * smallImage with anim_rotate_reverse, so the two layers move against each other. Both animations
 * start at construction and never stop on their own. Linear timing keeps the rotation steady
 * across repeats, and both cycles last 12000 ms, so the two layers stay in step.
 */
package com.galvibex.android.app.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewSunBeamsBinding

class SunBeamsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        val root = ViewSunBeamsBinding.inflate(LayoutInflater.from(context), this, true)

        val bigImageAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate)
        val bigLin = LinearInterpolator()
        bigImageAnim.interpolator = bigLin
        // Setting these in code overrides the resource's own repeat and duration, whatever the XML
        // declares.
        bigImageAnim.repeatCount = Animation.INFINITE
        bigImageAnim.duration = 12000
        root.bigImage.startAnimation(bigImageAnim)

        val smallImageAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_reverse)
        val smallLin = LinearInterpolator()
        smallImageAnim.interpolator = smallLin
        smallImageAnim.repeatCount = Animation.INFINITE
        smallImageAnim.duration = 12000
        root.smallImage.startAnimation(smallImageAnim)
    }
}
