/*
 * Draws a button's rounded, layered background from three stacked cards that always share one
 * corner radius and one background resource. The constructor reads a style type from XML
 * attributes, defaults to GOLD, and hands it to setData with the default size and state. Callers
 * can call setData again later to restyle the view. setData maps size to a radius and type to a
 * drawable, lets the disabled state override that drawable, and hides the outer card for the
 * transparent type.
 */
package com.galvibex.android.app.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewButtonBackgroundBinding
import com.galvibex.android.app.utility.Utility

class ButtonBackgroundView: FrameLayout {
    var corners = Utility.dpToPx(16f)
    var color = R.drawable.selector_button_yellow


    /**
     * Assigned in the constructor before the first call to setData, which reads it.
     */
    lateinit var binding : ViewButtonBackgroundBinding
    lateinit var type: ButtonView.Type

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        binding = ViewButtonBackgroundBinding.inflate(LayoutInflater.from(context), this, true)
        type = ButtonView.Type.GOLD
        // The typed array has to stay open until every attribute is read, so it is released only
        // after setData has run.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ButtonBackgroundView)
        if (a.hasValue(R.styleable.ButtonBackgroundView_button_background_type)) {
            // This local shadows the property, so the branches write through this.type. An integer
            // that matches no branch leaves the GOLD default in place. WHITE, RED and BLACK have
            // no branch here, so they can be set only through setData.
            val type = a.getInt(R.styleable.ButtonBackgroundView_button_background_type, 1)
            if (type == ButtonView.TYPE_BLUE) {
                this.type = ButtonView.Type.BLUE
            } else if (type == ButtonView.TYPE_TRANSPARENT) {
                this.type = ButtonView.Type.TRANSPARENT
            } else if (type == ButtonView.TYPE_BUY_FOR_ADS_AND_TICKETS) {
                this.type = ButtonView.Type.BUY_FOR_ADS_AND_TICKETS
            } else if (type == ButtonView.GREEN) {
                this.type = ButtonView.Type.GREEN
            } else if (type == ButtonView.TYPE_PURPLE) {
                this.type = ButtonView.Type.PURPLE
            } else if (type == ButtonView.TYPE_PAYPAL) {
                this.type = ButtonView.Type.PAYPAL
            } else if (type == ButtonView.STREAK) {
                this.type = ButtonView.Type.STREAK
            }

        }
        // The local from the if block is out of scope here, so this passes the property that the
        // branches resolved.
        setData(type, ButtonView.Size.DEFAULT, ButtonView.State.DEFAULT)
        a.recycle()
    }

    fun setData(type: ButtonView.Type, size: ButtonView.Size, state: ButtonView.State) {
        // For example, Size.MEDIUM gives dpToPx(12f), and that radius is applied to all three
        // cards below.
        corners = when (size) {
            ButtonView.Size.SMALL -> Utility.dpToPx(8f)
            ButtonView.Size.DEFAULT -> Utility.dpToPx(16f)
            ButtonView.Size.MEDIUM -> Utility.dpToPx(12f)
        }

        binding.outerCard.radius = corners
        binding.middleCard.radius = corners
        binding.innerCard.radius = corners

        var background = when (type) {
            ButtonView.Type.GOLD -> R.drawable.selector_button_yellow
            ButtonView.Type.GREEN -> R.drawable.selector_button_green
            ButtonView.Type.PURPLE -> R.drawable.selector_button_purple
            ButtonView.Type.BLUE -> R.drawable.selector_button_blue
            ButtonView.Type.BUY_FOR_ADS_AND_TICKETS -> R.drawable.selector_button_yellow
            ButtonView.Type.TRANSPARENT -> R.color.transparent
            ButtonView.Type.WHITE -> R.drawable.selector_button_white
            ButtonView.Type.RED -> R.drawable.selector_button_red
            ButtonView.Type.PAYPAL -> R.drawable.selector_button_paypal
            ButtonView.Type.STREAK -> R.drawable.selector_button_streak
            ButtonView.Type.BLACK -> R.drawable.selector_button_black
        }

        // Disabled wins over every type, so a disabled BLUE button shows button_inactive instead
        // of its blue selector.
        if (state == ButtonView.State.DISABLED) {
            background = R.drawable.button_inactive
        }

        // Only the outer card is hidden, and INVISIBLE keeps its layout space. A disabled
        // TRANSPARENT button still gets the inactive drawable on all three background views.
        if (type == ButtonView.Type.TRANSPARENT) {
            binding.outerCard.visibility = View.INVISIBLE
        } else {
            binding.outerCard.visibility = View.VISIBLE
        }

        binding.outerBackground.setBackgroundResource(background)
        binding.middleBackground.setBackgroundResource(background)
        binding.innerBackground.setBackgroundResource(background)
    }

}
