/*
 * Shows a friends list split into an active tab and an inactive tab. setData puts the total friend
 * count in the header, sorts each MiningFriend into one of two view-type lists by its active flag,
 * then gives the selected tab's list to one shared ViewTypeAdapter. Tab taps go through the
 * TabsView callback to the same setList, which swaps the adapter's items without rebuilding them.
 */
package com.galvibex.android.app.view.mining

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.viewholder.mining.MiningFriendViewType
import com.galvibex.android.app.databinding.ViewMiningFriendsPanelBinding
import com.galvibex.android.app.model.mining.MiningFriend
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.common.TabView
import com.galvibex.android.app.view.common.TabsView

/**
 * Friends panel
 */
class MiningFriendsPanelView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private lateinit var binding: ViewMiningFriendsPanelBinding
    /**
     * Built on first use, which is setWidgets during init; the same adapter then serves both tabs.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Declared above init, so both lists exist before setWidgets wires up the tab callback that
     * reads them.
     */
    var activeVT = ArrayList<ViewType<*>>()
    var inactiveVT = ArrayList<ViewType<*>>()

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_mining_friends_panel,
            this,
            true
        )

        setWidgets()
    }

    /**
     * Clears both lists first, so each call replaces earlier data rather than adding to it; an
     * empty input leaves both tabs empty.
     */
    private fun getList(list: ArrayList<MiningFriend>) {
        activeVT.clear()
        inactiveVT.clear()

        list.forEach {
            if (it.active)
                activeVT.add(MiningFriendViewType(it))
            else
                inactiveVT.add(MiningFriendViewType(it))
        }
    }

    private fun setList(tabs: Int) {
        // Index 0 maps to the active list and any other index to the inactive one, matching the
        // order the tabs are added in setWidgets.
        adapter.replaceItems(if (tabs == 0) activeVT else inactiveVT)
    }

    private fun setWidgets() {
        val tabList = ArrayList<TabView.TabData>()
        tabList.add(TabView.TabData(null, R.string.text_active))
        tabList.add(TabView.TabData(null, R.string.text_inactive))

        binding.tabsView.setData(object : TabsView.Callback {
            override fun tabSelected(selected: Int) {
                setList(selected)
            }

        }, 1, tabList, true)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    // Public methods
    fun setData(friends: ArrayList<MiningFriend>) {
        // The count covers every friend, active or not.
        binding.textSub.text = Utility.formatWithCommas(friends.size)
        getList(friends)
        // Refreshes whichever tab is already selected instead of resetting to a fixed one.
        setList(binding.tabsView.selected)
    }

    companion object {
        private fun createAdapter(): ViewTypeAdapter<ViewType<*>> {
            return ViewTypeAdapter()
        }
    }
}
