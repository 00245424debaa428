package com.galvibex.android.app.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R

/**
 * Action bar of a full-screen page: an icon that goes back and a title. It is raised above the
 * page's content once that content is scrolled.
 */
class BackActionBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val title: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_back_action_bar, this, true)
        icon = findViewById(R.id.backIcon)
        title = findViewById(R.id.titleText)
    }

    /**
     * The icon goes back in the activity; the bar follows the scrolling of whichever of the scroll
     * view and the list is given.
     */
    fun setData(activity: Activity, scrollView: NestedScrollView?, list: RecyclerView?) {
        icon.setOnClickListener { activity.onBackPressed() }
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
            raise(view.canScrollVertically(-1))
        })
        list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                raise(recyclerView.canScrollVertically(-1))
            }
        })
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setIcon(resId: Int) {
        icon.setImageResource(resId)
    }

    private fun raise(scrolled: Boolean) {
        elevation = if (scrolled) resources.displayMetrics.density * 4 else 0f
    }
}
