package com.galvibex.android.app.view.touch_listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for a view: while a finger is down a button shrinks a little (a solid button
 * also dims) and a text dims; the touch is not consumed, so the view's click listener still runs.
 */
class PressEffectListener(private val view: View, private val type: Type) : View.OnTouchListener {

    enum class Type {
        BUTTON, BUTTON_SOLID, TEXT
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> pressed(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> pressed(false)
        }
        return false
    }

    private fun pressed(down: Boolean) {
        val scale = if (down && type != Type.TEXT) 0.95f else 1f
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = if (down && type != Type.BUTTON) 0.7f else 1f
    }
}
