/*
 * A LinearSmoothScroller that applies one snap mode, such as SNAP_TO_START, to both vertical and
 * horizontal smooth scrolling.
 */
package com.galvibex.android.app.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SmoothSnapScroller(private val snapMode: Int, context: Context): LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return snapMode
    }

    override fun getHorizontalSnapPreference(): Int {
        return snapMode
    }
}
