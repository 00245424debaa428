package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView

/**
 * A list inside a bottom sheet: while the list can still scroll, it keeps the touch gesture, so
 * the sheet is dragged only from the list's top.
 */
class BottomSheetListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListView(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (canScrollVertically(-1)) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(event)
    }
}
