/*
 * Frame layout that inflates a title stripe and styles its text from XML attributes: text,
 * background drawable and text colour, which defaults to white. It also applies fixed padding.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewStripeTitleMatch3Binding
import com.galvibex.android.app.utility.Utility

class StripeTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewStripeTitleMatch3Binding

    init {
        binding = ViewStripeTitleMatch3Binding.inflate(LayoutInflater.from(context), this, true)
        // The attributes are read with the caller's default style attribute. The array is recycled
        // before the values are applied.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StripeTitleView, defStyleAttr, 0)
        val stripeText: String? = ta.getString(R.styleable.StripeTitleView_stripeText)
        val background = ta.getDrawable(R.styleable.StripeTitleView_background)
        // If the attribute is missing, the colour falls back to white.
        val textColor = ta.getColor(R.styleable.StripeTitleView_text_color, ContextCompat.getColor(context, R.color.white))
        ta.recycle()

        binding.stripeTitleText.text = stripeText
        binding.stripeTitleText.setTextColor(textColor)
        binding.stripeTitleText.background = background
        // Padding is 32 dp on each side, 9 dp on top and 0 dp at the bottom, converted to pixels.
        binding.stripeTitleText.setPadding(Utility.dpToPxInt(32), Utility.dpToPxInt(9), Utility.dpToPxInt(32), Utility.dpToPxInt(0))
    }
}
