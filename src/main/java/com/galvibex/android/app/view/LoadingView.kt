/*
 * Shows a spinning loader image that fills the full screen height, with optional text under it.
 * The rotation starts at construction and keeps its one-second period. setColor, setText and hide
 * change the loader's colour, caption and visibility afterward.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewLoaderBinding
import com.galvibex.android.app.utility.Utility

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    private lateinit var binding: ViewLoaderBinding

    init {
        LayoutInflater.from(context).let {
            binding = ViewLoaderBinding.inflate(it, this, true)
            setWidgets()
        }
    }

    private fun setWidgets() {
        // The cast requires mainContent to sit inside a LinearLayout in the inflated layout. Any
        // other parameter type throws here.
        val params = binding.mainContent.layoutParams as LinearLayout.LayoutParams

        // Makes the content as tall as the value from Utility.screenHeight(), whatever size the
        // parent gives this view.
        params.height = Utility.screenHeight()
        binding.mainContent.layoutParams = params
        val rotate = AnimationUtils.loadAnimation(context, R.anim.anim_rotate)
        // Replaces any duration set in the animation resource with one rotation per 1000
        // milliseconds.
        rotate.duration = 1000
        binding.imageViewLoader.startAnimation(rotate)
    }

    /**
     * colorRes is a colour resource id, not a colour value. SRC_IN paints the image in that colour
     * and keeps only the image's own transparency.
     */
    fun setColor(colorRes: Int) {
        binding.imageViewLoader.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
    }

    /** hide true takes the loader off the screen, false shows it again. */
    fun hide(hide: Boolean) {
        visibility = if (hide) View.GONE else View.VISIBLE
    }

    /** The text under the loader: the string textRes, filled with formatArgs. */
    fun setText(textRes: Int, vararg formatArgs: Any) {
        binding.loadingText.text = context.getString(textRes, *formatArgs)
    }
}
