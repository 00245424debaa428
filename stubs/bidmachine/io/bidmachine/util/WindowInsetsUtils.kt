// Stand-in for BidMachine's minified view utility (io.bidmachine:ads is not served): the insets function one own listener hands off to.
package io.bidmachine.util

import android.view.View
import android.view.WindowInsets

/**
 * Paints the view behind the system bars with the given color and passes the insets on unchanged.
 */
fun a(color: Int, view: View, insets: WindowInsets): WindowInsets {
    view.setBackgroundColor(color)
    return insets
}
