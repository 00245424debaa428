/*
 * Card with an image, a description and an action button, all filled in by one setData call. The
 * enabled flag picks one of two states: enabled shows the button and the normal text in one color,
 * while disabled hides the button, shows the disabled overlay and swaps in disabledText in another
 * color.
 */
package com.galvibex.android.app.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewHowToWinBinding

class HowToWinView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var root: ViewHowToWinBinding

    init {
        root = ViewHowToWinBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Image, button text, icon and listener are set in both states, so the hidden button keeps its
     * listener for a later call with enabled true.
     */
    fun setData(text: String, disabledText: String, imageRes: Int, buttonText: String, buttonIconRes: Int, enabled: Boolean, clickListener: View.OnClickListener) {
        root.image.setImageResource(imageRes)
        root.button.setText(buttonText)
        root.button.setOnClickListener(clickListener)
        root.button.setIcon(buttonIconRes)

        if (enabled) {
            root.disabledView.visibility = GONE
            root.button.visibility = VISIBLE
            root.description.text = text
            root.description.setTextColor(ContextCompat.getColor(context, R.color.body_text_16))
        } else {
            root.disabledView.visibility = VISIBLE
            root.button.visibility = GONE
            root.description.text = disabledText
            root.description.setTextColor(ContextCompat.getColor(context, R.color.body_text_4))
        }
    }
}
