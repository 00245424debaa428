package com.galvibex.android.app.ui.bottom_sheet

import android.view.Gravity
import android.view.Window

/** Places a bottom sheet's dialog window. */
object DisplayUtility {

    /** Pins the window to the bottom of the screen, margin pixels above its edge. */
    fun setMarginBottom(window: Window, margin: Int) {
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.y = margin
        window.attributes = params
    }
}
