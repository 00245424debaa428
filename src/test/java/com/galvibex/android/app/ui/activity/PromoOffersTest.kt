package com.galvibex.android.app.ui.activity

import android.content.Intent
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.ShopItem
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromoOffersTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 56: Home loads the shop's promo offers; the store is asked for the details of the one it
    // sells (no store answers here, so it has none) before the offers are handed on
    @Test
    fun homeLoadsThePromoOffersThroughTheStore() {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(host, HomeActivity::class.java)).setup().get()

        var offers: ArrayList<ShopItem>? = null
        home.loadPromoShopItems(object : HomeActivity.PromoShopItemsCallback {
            override fun onPromoShopItemsLoaded(shopItems: ArrayList<ShopItem>) {
                offers = shopItems
            }
        })

        StandInBackend.awaitMain { offers != null }
        assertEquals(listOf("Bag of gems", "Lives for a day"), offers!!.map { it.name })
        assertEquals(null, offers!![0].productDetails)
    }
}
