/*
 * A row of tabs built from a list of tab data. setData rebuilds every child view, wires its click
 * handler and selects the starting index. selectTab keeps the stored index and each tab's selected
 * flag in step. Clicking an unselected tab selects it and reports its index to the optional
 * callback.
 */
package com.galvibex.android.app.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galvibex.android.app.databinding.ViewTabsBinding

class TabsView : LinearLayout {
    var selected: Int = 0
    var tabViews: ArrayList<TabView> = arrayListOf()
    private lateinit var binding: ViewTabsBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewTabsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun selectTab(selected: Int) {
        this.selected = selected
        for (i in tabViews.indices) {
            tabViews[i].isSelected = i == selected
        }
    }

    public interface Callback {
        fun tabSelected(selected: Int)
    }

    fun setData(callback: Callback?, selected: Int, tabs: ArrayList<TabView.TabData>, fullWidth: Boolean) {
        // Old children and views are cleared first, so repeated calls replace the tabs rather than
        // appending to them.
        binding.tabsLayout.removeAllViews()
        tabViews.clear()
        for (i in tabs.indices) {
            val tab = tabs[i]
            val view = TabView(context, tab)
            if (fullWidth) {
                val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                params.weight = 1f
                view.layoutParams = params
            }
            view.setOnClickListener {
                // A click on the tab that is already selected does nothing, so the callback fires
                // only when the selection changes.
                if (!it.isSelected) {
                    selectTab(i)
                    callback?.tabSelected(i)
                }
            }
            tabViews.add(view)
        }
        for (tabView in tabViews) {
            binding.tabsLayout.addView(tabView)
        }
        selectTab(selected)
    }
}
