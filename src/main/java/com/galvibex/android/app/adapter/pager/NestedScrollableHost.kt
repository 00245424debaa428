/*
 * Wraps a single scrollable child that sits somewhere inside a ViewPager2 so the child can scroll
 * along the pager's axis before the pager takes the gesture. On touch down it asks its ancestors
 * not to intercept, and on each move past the touch slop it either keeps that request or withdraws
 * it, depending on the drag's main direction and whether the child can still scroll that way. It
 * never intercepts the event itself and only toggles the ancestors' disallow flag.
 */
package com.galvibex.android.app.adapter.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Minimum drag distance in pixels before a move is treated as a scroll.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Touch-down position, used as the origin for every later move delta.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the ancestor chain until it finds a ViewPager2 or runs out of View parents.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v !is ViewPager2 && v != null) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // The sign is negated because a finger moving by a positive delta scrolls content toward
        // its start, e.g. delta 20 gives direction -1; a delta of 0 gives 0.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientation values; any other
            // value throws.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentVP = parentViewPager ?: return super.onInterceptTouchEvent(e)

        val orientation = parentVP.orientation

        // Early return if no canScroll
        if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
            return super.onInterceptTouchEvent(e)
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            touchDownX = e.x
            touchDownY = e.y
            // Claims the gesture from the start so the pager cannot intercept before the drag
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)

        } else if (e.action == MotionEvent.ACTION_MOVE) {

            val distance = Pair((e.x - touchDownX), (e.y - touchDownY))
            // The distance along the pager's axis is halved, so a drag counts as along that axis
            // only when it is more than twice the cross-axis distance.
            val scaledDx = distance.first.absoluteValue * if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) .5f else 1f
            val scaledDy = distance.second.absoluteValue * if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // E.g. a horizontal pager with dx 40 and dy 10 gives scaledDx 20 and scaledDy 10,
                // so this is false and the child keeps the gesture if it can scroll by 40; a
                // mostly cross-axis drag is released to the ancestors.
                if (orientation == ViewPager2.ORIENTATION_HORIZONTAL == scaledDy > scaledDx) {
                    parent.requestDisallowInterceptTouchEvent(false)

                } else {
                    if (canChildScroll(if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) distance.first else distance.second, orientation)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else
                        parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Always defers to FrameLayout's default, which does not intercept.
        return super.onInterceptTouchEvent(e)
    }
}
