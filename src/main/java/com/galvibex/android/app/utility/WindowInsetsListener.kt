package com.galvibex.android.app.utility

import android.view.View
import android.view.WindowInsets
import io.bidmachine.util.a

/**
 * Window insets listener. Mode 0 paints the view with the given color and clears its padding;
 * any other mode hands the insets over to BidMachine's view utility.
 */
class WindowInsetsListener(private val color: Int, private val mode: Int) :
    View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Only mode 0 is handled here. The insets are returned as they came in, so child views
        // still receive them.
        return when (mode) {
            0 -> {
                insets.getInsets(WindowInsets.Type.statusBars())
                //TODO - maybe place background in colorPrimaryDark state list to reuse this line
                v.setBackgroundColor(color)
                // Padding is cleared so that the colored background reaches the view's edges.
                v.setPadding(0, 0, 0, 0)
                insets
            }
            else -> a(color, v, insets)
        }
    }


}
