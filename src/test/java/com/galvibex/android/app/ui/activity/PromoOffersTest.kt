package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.HomeTest
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.PlayTab
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.ui.fragment.dialog.BuyErrorDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.BuyItemFromShopDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.NotEnoughGemsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromoOffersTest : HomeTest() {

    // Job 56: Home loads the shop's promo offers; the store is asked for the details of the one it
    // sells (no store answers here, so it has none) before the offers are handed on
    @Test
    fun homeLoadsThePromoOffersThroughTheStore() {
        val (_, offers) = homeWithPromoOffers()
        assertEquals(listOf("Bag of gems", "Lives for a day", "Extra life"), offers.map { it.name })
        assertEquals(null, offers[0].productDetails)
    }

    // Jobs 54, 55: a promo offer priced in gems, confirmed on Home, is bought from the server and
    // shown as bought; one the guest's 10 gems do not reach opens "not enough gems" and is not sent
    @Test
    fun gemOfferConfirmedOnHomeIsBoughtOrRefused() {
        val (home, offers) = homeWithPromoOffers()
        val fragments = home.supportFragmentManager

        home.buyItemConfirmed(offers.single { it.name == "Lives for a day" })
        home.buyItemConfirmed(offers.single { it.name == "Extra life" })
        StandInBackend.awaitMain { fragments.findFragmentByTag(BuyItemFromShopDialogFragment.TAG) != null }
        val until = System.currentTimeMillis() + 1_000
        StandInBackend.awaitMain { System.currentTimeMillis() > until }
        assertEquals(1, fragments.fragments.filterIsInstance<BuyItemFromShopDialogFragment>().size)
        assertNull(fragments.findFragmentByTag(BuyErrorDialogFragment.TAG))
        assertEquals(1, fragments.fragments.filterIsInstance<NotEnoughGemsDialogFragment>().size)
    }

    /** Home started for a new guest, and the promo offers it loaded. */
    private fun homeWithPromoOffers(): Pair<HomeActivity, ArrayList<ShopItem>> {
        Profile.setLoggedInUser(null)
        val host = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        StandInBackend.registerGuest(host.apiService)
        val home = PlayTab.home(host)
        var offers: ArrayList<ShopItem>? = null
        home.loadPromoShopItems(object : HomeActivity.PromoShopItemsCallback {
            override fun onPromoShopItemsLoaded(shopItems: ArrayList<ShopItem>) {
                offers = shopItems
            }
        })
        StandInBackend.awaitMain { offers != null }
        return home to offers!!
    }
}
