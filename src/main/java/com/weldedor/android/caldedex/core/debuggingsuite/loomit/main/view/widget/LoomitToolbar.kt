/*
 * Builds a horizontal toolbar in code: a text-only navigation glyph followed by the title, both
 * centred vertically.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The suite's toolbar: a navigation button and the title. The navigation shows a cross until
 * showNavigationAsArrow is called.
 */
class LoomitToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val navigation = TextView(context)
    private val titleView = TextView(context)

    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        navigation.text = "✕"
        // Padding is in pixels, so the tap area widens by 24 px on each side regardless of screen
        // density.
        navigation.setPadding(24, 0, 24, 0)
        addView(navigation)
        addView(titleView)
    }

    fun showNavigationAsArrow() {
        navigation.text = "←"
    }

    fun setNavigationAction(action: () -> Unit) {
        // Replaces any earlier action; until this is called, tapping the navigation does nothing.
        navigation.setOnClickListener { action() }
    }
}
