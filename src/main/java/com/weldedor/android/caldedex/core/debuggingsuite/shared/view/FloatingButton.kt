package com.weldedor.android.caldedex.core.debuggingsuite.shared.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

/**
 * A button floating over the app's screen; tapping it takes its overlay off the screen and runs
 * its action.
 */
class FloatingButton(context: Context) : ImageButton(context) {
    companion object {
        @JvmStatic
        fun onClicked(action: () -> Unit, button: FloatingButton, parent: ViewGroup, overlay: View, view: View?) {
            parent.removeView(overlay)
            action()
        }
    }
}
