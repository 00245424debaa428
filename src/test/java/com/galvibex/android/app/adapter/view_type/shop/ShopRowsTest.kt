/*
 * Renders a shop section inside a real RecyclerView and checks the item tiles that
 * ItemsInShopViewType lays out in its inner grid. Two items parsed from JSON are placed after a
 * spacer in ViewTypeAdapter. The main looper is idled so layout runs, and the second adapter row's
 * grid is inspected tile by tile. A callback object records which item a tap asks to buy.
 */
package com.galvibex.android.app.adapter.view_type.shop

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.view_type.common.SpaceViewType
import com.galvibex.android.app.model.ShopItem
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopRowsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 52: a shop section's row shows each of its items (name and gem price) in the grid, and
    // tapping an item asks to buy that item
    @Test
    fun itemsRowShowsItsItemsAndTapAsksToBuy() {
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        // A JSON fragment shared by both items: the gem currency, left open so each item appends
        // its own micro-token amount and closing braces.
        val gems = """"internalPrice":{"currency":{"id":1,"name":"Gems","ticker":"GEM","currencyType":"soft","rarity":1,"image":""},"amountMicroToken":"""
        val items = Gson().fromJson(
            """[{"id":3,"name":"Five lives","new":true,"discount":20,"content":{"lives":5},"productId":{},$gems 20000000}},
                {"id":4,"name":"Ten lives","picture":"http://127.0.0.1:1/ten-lives.png","content":{"lives":10},"productId":{},$gems 1500000000}}]""",
            Array<ShopItem>::class.java)
        var asked: ShopItem? = null
        // Only buyItem is recorded; the other callbacks do nothing here.
        val callback = object : ItemInShopViewType.Callback {
            override fun buyItem(item: ShopItem) {
                asked = item
            }

            override fun boughtItem() {}
            override fun boughtItemError() {}
            override fun boughtItemPending() {}
        }

        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val adapter = ViewTypeAdapter<ViewType<*>>()
        list.adapter = adapter
        // The list becomes the activity's content so it is measured and laid out and its rows are
        // created.
        activity.setContentView(list)
        // The spacer takes position 0, so the items row is at position 1.
        adapter.replaceItems(listOf(SpaceViewType(40), ItemsInShopViewType(arrayListOf(*items), callback)))
        // Idling the main looper runs the layout pass that binds both rows and the inner grid's
        // tiles.
        shadowOf(Looper.getMainLooper()).idle()

        val grid = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        // Both items must be bound as tiles in the grid.
        assertEquals(2, grid.childCount)
        val second = grid.getChildAt(1)
        assertEquals("Ten lives", second.findViewById<TextView>(R.id.title).text.toString())
        // The price shows whole gems with grouping: 1,500,000,000 micro-tokens divided by
        // 1,000,000 gives 1,500.
        assertEquals("1,500", second.findViewById<TextView>(R.id.priceText).text.toString())
        // Its picture and price icons, which Picasso's fit() loads only into a view with a size, have one
        for (id in listOf(R.id.image, R.id.priceCurrencyIcon, R.id.fullPriceCurrencyIcon)) PlayTab.assertSized(second.findViewById(id))
        // No discount ends, and none of the tile's texts that no code fills shows
        val unfilled = listOf(R.id.timerText, R.id.timeToEnd, R.id.currencyText, R.id.discount, R.id.fullPrice, R.id.fullPriceText, R.id.price, R.id.newOfferTag, R.id.popularTag, R.id.multipliedTag)
        assertEquals(emptyList<String>(), unfilled.map { second.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() })
        // A new item at a discount shows its percentage and a new badge, which read no placeholder
        val first = grid.getChildAt(0)
        // A discount of 20 shows as a negative percentage.
        assertEquals("-20%", first.findViewById<TextView>(R.id.discountText).text.toString())
        assertTrue(first.findViewById<View>(R.id.newBadge).isShown)
        assertEquals(emptyList<String>(), listOf(R.id.newBadge, R.id.discountBadge).map { first.findViewById<TextView>(it).text.toString() }.filter { "badge" in it })
        // Clicking the second tile's card must pass that item, id 4, to buyItem.
        second.findViewById<View>(R.id.card).performClick()
        assertEquals(4, asked!!.id)
    }
}
