package com.galvibex.android.app.utility

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.math.cos
import kotlin.math.sin

/**
 * Runnable that applies a two-color linear gradient at the given angle to the text of a TextView,
 * sized by the view's measured width.
 */
class GradientTextRunnable(
    private val textView: TextView,
    private val angle: Double,
    private val context: Context?,
    private val startColor: Int,
    private val endColor: Int
) :
    Runnable {
    /**
     * Must run after the view is measured. With measuredWidth 0, both end points of the gradient
     * sit at the origin. The angle is in radians: 0 runs top to bottom over the width, and π/2
     * runs left to right. context must not be null.
     */
    override fun run() {
        val linGrad = LinearGradient(
            0f, 0f,
            (sin(angle) * textView.measuredWidth).toInt().toFloat(),
            (cos(angle) * textView.measuredWidth).toInt().toFloat(),
            intArrayOf(
                ContextCompat.getColor(context!!, startColor),
                ContextCompat.getColor(context, endColor)
            ),
            null, Shader.TileMode.CLAMP
        )

        // The shader stays on the text paint until it is replaced, and invalidate redraws the text
        // with it.
        textView.paint.setShader(linGrad)
        textView.invalidate()
    }
}
