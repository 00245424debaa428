/*
 * A RecyclerView that reports scroll direction and scroll state to an optional listener, asks for
 * more data when the user nears the end of the list, and enables a linked SwipeRefreshLayout only
 * while the first row is fully visible. The load-more and refresh logic run only with a
 * LinearLayoutManager. After onLoadMore fires, the view marks itself loading and will not fire
 * again until the owner calls setLoading(false), so each page load must end with that call.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@StabilityInferred(parameters = 0)
class EndlessRecyclerView(context: Context?, attrs: AttributeSet?) : RecyclerView(context!!, attrs) {

    private var mScrollCallback: OnScrollCallback? = null
    private var mEndlessCallback: EndlessCallback? = null
    private var mLoading: Boolean = false
    private var mIsLoadingEnabled: Boolean = true
    /**
     * How many rows from the end may still be unseen when a load is requested.
     */
    private val mVisibleThreshold = 3
    private var mLastVisibleItem = 0

    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var mItemsCount = 0
    private var mFirstVisibleItem = 0

    init {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging and settling both count as scrolling; only the idle state reports
                // false.
                val isIdle: Boolean = newState == RecyclerView.SCROLL_STATE_IDLE
                if (mScrollCallback != null) {
                    mScrollCallback!!.onScrollStateChanged(recyclerView, !isIdle, newState)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A positive dy reports false, and every other dy, including 0, reports true as
                // scrolling up.
                if (dy > 0) {
                    if (mScrollCallback != null) {
                        mScrollCallback!!.onScrollChanged(false)
                    }
                } else {
                    if (mScrollCallback != null) {
                        mScrollCallback!!.onScrollChanged(true)
                    }
                }
                
                if (layoutManager is LinearLayoutManager) {
                    mItemsCount = layoutManager!!.itemCount
                    mFirstVisibleItem =
                        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    mLastVisibleItem =
                        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    val visibleThresholdItems: Int = mLastVisibleItem - mFirstVisibleItem
                    // Example: 20 items with rows 12 to 17 visible gives a span of 5, and 20 <= 17
                    // + 3 holds, so a load fires; with row 16 last, 20 <= 19 fails. A span of 0,
                    // as with one visible row or an empty list, never fires.
                    if (mIsLoadingEnabled && !mLoading && mItemsCount <= mLastVisibleItem + mVisibleThreshold && mItemsCount > visibleThresholdItems && visibleThresholdItems > 0) {
                        if (mEndlessCallback != null) {
                            mEndlessCallback!!.onLoadMore()
                        }
                        // Set even when no callback is registered, so loading stays blocked until
                        // setLoading(false).
                        mLoading = true
                    }

                    // When no row is fully visible this position is RecyclerView.NO_POSITION (-1),
                    // so refresh is disabled, as it is whenever row 0 is not fully on screen.
                    val topRowVerticalPosition =
                        (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    val enable = topRowVerticalPosition == 0
                    if (mRefreshLayout != null)
                        mRefreshLayout!!.isEnabled = enable
                }
            }
        })
    }

    fun setEndlessCallback(callback: EndlessCallback?) {
        this.mEndlessCallback = callback
    }

    fun setLoading(isLoading: Boolean) {
        this.mLoading = isLoading
    }

    fun setLoadingEnabled(isEnabled: Boolean) {
        this.mIsLoadingEnabled = isEnabled
    }

    fun setOnScrollCallback(callback: OnScrollCallback?) {
        this.mScrollCallback = callback
    }

    fun setSwipeRefreshLayout(refreshLayout: SwipeRefreshLayout?) {
        this.mRefreshLayout = refreshLayout
    }

    interface OnScrollCallback {
        fun onScrollChanged(isScrollingUp: Boolean)
        fun onScrollStateChanged(recyclerView: RecyclerView?, isScrolling: Boolean, newState: Int)
    }

    interface EndlessCallback {
        fun onLoadMore()
    }
}
