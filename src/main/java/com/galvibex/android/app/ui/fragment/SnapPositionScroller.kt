/*
 * Smooth scroller that uses the snap mode given at construction, such as
 * LinearSmoothScroller.SNAP_TO_START, for both vertical and horizontal scrolling.
 */
package com.galvibex.android.app.ui.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapPositionScroller constructor(private val snapMode: Int,
                                       context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = snapMode

    override fun getHorizontalSnapPreference(): Int = snapMode
}
