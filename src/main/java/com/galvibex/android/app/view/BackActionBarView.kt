package com.galvibex.android.app.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.utility.Utility

/**
 * A screen's top bar: an icon that goes back and the title. It lifts (elevation) while the
 * screen's content is scrolled away from the top.
 */
class BackActionBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val title = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon)
        addView(title)
    }

    /**
     * The icon goes back in activity; whichever of scrollView and list is given lifts the bar
     * while scrolled.
     */
    fun setData(activity: Activity, scrollView: NestedScrollView?, list: RecyclerView?) {
        icon.setOnClickListener { activity.onBackPressed() }
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            lift(scrollY > 0)
        })
        list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lift(recyclerView.canScrollVertically(-1))
            }
        })
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setIcon(resId: Int) {
        icon.setImageResource(resId)
    }

    private fun lift(scrolled: Boolean) {
        elevation = if (scrolled) Utility.dpToPx(4f) else 0f
    }
}
