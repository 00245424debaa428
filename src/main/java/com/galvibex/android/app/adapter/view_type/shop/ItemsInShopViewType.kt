/*
 * Renders one list row that contains a nested two-column grid of shop items. bind gives the inner
 * RecyclerView a GridLayoutManager and attaches this instance's lazily created adapter. It then
 * wraps every ShopItem in an ItemInShopViewType that shares the same callback and replaces the
 * adapter's contents with them.
 */
package com.galvibex.android.app.adapter.view_type.shop

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutItemsInShopRowBinding
import com.galvibex.android.app.model.ShopItem

data class ItemsInShopViewType(val items: ArrayList<ShopItem>, val callback: ItemInShopViewType.Callback?) : ViewType<Any> {
    override fun getLayoutId(): Int {
        return R.layout.layout_items_in_shop_row
    }

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutItemsInShopRowBinding
        binding.recyclerView.layoutManager =
            GridLayoutManager(binding.root.context, 2)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter.value

        // With nested scrolling off, the inner grid does not scroll on its own inside the outer
        // list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)

        val viewTypes = ArrayList<ViewType<*>>()
        for (item in items) {
            viewTypes.add(ItemInShopViewType(item, callback))
        }

        adapter.value.replaceItems(viewTypes)
    }

    override fun data(): Any {
        return items
    }

    /**
     * Because this property is declared in the class body, the data class leaves it out of equals,
     * hashCode and copy. A copy therefore gets its own adapter.
     */
    val adapter: Lazy<ViewTypeAdapter<ViewType<*>>> = lazy(::ViewTypeAdapter)
}
