package com.galvibex.android.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.galvibex.android.app.utility.Utility

/**
 * Headline text with an outline: the text is drawn once as a stroke of the border width and
 * colour, then filled on top. A border of 0 draws plain text.
 */
class HeadlineBorderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var borderWidth = 0f
    private var borderColor = 0

    /** The outline width in dp. */
    fun setBorder(width: Float) {
        borderWidth = Utility.dpToPx(width)
        invalidate()
    }

    /** The outline colour, a colour resource. */
    fun setColor(colorRes: Int) {
        borderColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (borderWidth > 0f && textLayout != null) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth
            paint.color = borderColor
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            paint.style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }
}
