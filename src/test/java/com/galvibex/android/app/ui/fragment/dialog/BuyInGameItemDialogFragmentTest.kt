package com.galvibex.android.app.ui.fragment.dialog

import android.graphics.Rect
import android.os.Looper
import android.widget.TextView
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.ItemForGems
import com.galvibex.android.app.utility.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuyInGameItemDialogFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 39: an item a game sells for gems is offered with its name, its price and the user's gem balance;
    // "purchase" hands the item to the game screen to buy and closes the dialog
    @Test
    fun gameItemIsOfferedForGemsAndPurchaseHandsItOn() {
        PrefsUtils.putIntPref(1500, "pref_user_gems")
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val item = ItemForGems(7, 40, "Booster", "", null, false)
        val bought = mutableListOf<ItemForGems>()
        val dialog = BuyInGameItemDialogFragment.newInstance(item, object : BuyInGameItemDialogFragment.Callback {
            override fun purchaseItem(item: ItemForGems) {
                bought += item
            }
        })
        dialog.show(host.supportFragmentManager, BuyInGameItemDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Booster", dialog.binding.itemName.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("1,500", dialog.binding.gems.text.toString())
        assertEquals("40", dialog.binding.purchaseBtn.findViewById<TextView>(R.id.currencyText).text.toString())
        // The cross, the name and the balance show clear of the purchase button, which would take their taps
        val purchase = Rect().also { assertTrue(dialog.binding.purchaseBtn.getGlobalVisibleRect(it)) }
        listOf(dialog.binding.closeBtn, dialog.binding.itemName, dialog.binding.gems)
            .forEach { assertFalse(Rect.intersects(purchase, Rect().also { r -> assertTrue(it.getGlobalVisibleRect(r)) })) }
        dialog.binding.purchaseBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(item), bought)
        assertFalse(dialog.isAdded)
    }
}
